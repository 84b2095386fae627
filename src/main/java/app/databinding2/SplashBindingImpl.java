/*
 * Drives the visibility of the groups from three LiveData values on SplashViewModel. setViewModel
 * and onFieldChange record what changed as bits in dirtyFlags. executeBindings then reads each
 * changed LiveData, registers it again in its slot and updates only the groups that depend on it.
 * The retry button goes to onIndexClick, which sets the loading state and launches
 * SplashLoadAction. Every write to the flags happens under the instance lock, and executeBindings
 * takes a snapshot before it does any work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.velvenia.pictroEdit.R;
import com.velvenia.pictroEdit.ui.splash.SplashViewModel;

import androidx.lifecycle.ViewModelKt;

import app.binding.BindingAdaptersKt;
import app.ui.click2.IndexedClickListener;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import splash.SplashLoadAction;

public final class SplashBindingImpl extends SplashBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        // Slots 5-11 hold ids that have no expressions. Slots 1-4 hold the tagged retry button and
        // groups, and slot 0 holds the root, which gives an array size of 12.
        VIEW_ID_MAP.put(R.id.ivLogo, 5);
        VIEW_ID_MAP.put(R.id.pbLoading, 6);
        VIEW_ID_MAP.put(R.id.tvLoading, 7);
        VIEW_ID_MAP.put(R.id.tvErrorHeading, 8);
        VIEW_ID_MAP.put(R.id.tvErrorMessage, 9);
        VIEW_ID_MAP.put(R.id.pbLoadingFull, 10);
        VIEW_ID_MAP.put(R.id.tvLoadingFull, 11);

    }

    // Bits 1, 2, 4: live data fields 0-2; 8: view model; 16: full rebind;
    // 32/64 and 128/256 record which branch a value took.
    public long dirtyFlags = -1L;

    /**
     * Attached on a full rebind (bit 16). It forwards index 1, which onIndexClick does not check.
     */
    @Nullable
    public final IndexedClickListener retryListener;

    public SplashBindingImpl(@Nullable DataBindingComponent DataBindingComponent, @NonNull View root) {
        this(DataBindingComponent, root, ViewDataBinding.mapBindings(DataBindingComponent, root, 12, null, VIEW_ID_MAP));
    }

    private SplashBindingImpl(DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        super(DataBindingComponent, root, (MaterialButton) bindings[1],
                (Group) bindings[2],
                (Group) bindings[4],
                (Group) bindings[3]);

        ImageView logoImage = (ImageView) bindings[5];
        ProgressBar loadingBar = (ProgressBar) bindings[6];
        ProgressBar fullLoadingBar = (ProgressBar) bindings[10];
        TextView errorHeadingText = (TextView) bindings[8];
        TextView errorMessageText = (TextView) bindings[9];
        TextView loadingText = (TextView) bindings[7];
        TextView fullLoadingText = (TextView) bindings[11];

        // Clears the binding tags that mapBindings used to place these views.
        this.retryButton.setTag(null);
        this.loadingGroup.setTag(null);
        this.errorGroup.setTag(null);
        this.contentGroup.setTag(null);
        ConstraintLayout ConstraintLayout = (ConstraintLayout) bindings[0];
        ConstraintLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        retryListener = new IndexedClickListener(this, 1);

        // Sets only bit 16. Every mask in executeBindings includes 16, so the first pass reads all
        // three LiveData values and attaches the retry listener.
        invalidateAll();

    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean status = true;
        // Variable id 44 is the only id handled; a value of any other type makes the cast throw.
        if (44 == variableId) {
            setViewModel((SplashViewModel) value);
        } else {
            status = false;
        }
        return status;
    }

    @Override
    public final void setViewModel(@Nullable SplashViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is part of masks 25, 26 and 29, so a new model re-reads all three LiveData
            // values and replaces their registrations.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final void onIndexClick(int click) {

        // The click index is not checked, and the click does nothing when no model is set.
        boolean isViewModelNotNull = viewModel != null;

        if (isViewModelNotNull) {
            // setValue runs on the click thread, which is the main thread that LiveData.setValue
            // requires. The load then runs in the view model's scope with no extra context, so it
            // uses that scope's dispatcher.
            viewModel.getLoadingState().setValue(true);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashLoadAction(viewModel));
        }
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Copied once so that every branch of this pass works on the same model.
        SplashViewModel viewModel = this.viewModel;

        boolean contentGroupIsVisible = false;
        LiveData<Boolean> loadingValue;
        Boolean isLoadingValue;
        boolean viewModelIsLoading;
        int loadingValue1;
        Boolean isFailureValue;
        boolean viewModelLoadingIsLoaded;
        // 31 covers bits 1 to 16, so any LiveData change, a new model or a full rebind needs at
        // least one value recomputed.
        if ((dirtyFlags & 31) != 0) {

            // Mask 25 is 16|8|1: the loading value is read again on a full rebind, a new model or
            // a loading change.
            if ((dirtyFlags & 25) != 0) {

                if (viewModel != null) {

                    loadingValue = viewModel.isLoading();
                } else {
                    loadingValue = null;
                }
                // Registering slot 0 replaces any LiveData registered there before; passing null
                // removes it.
                updateLiveDataRegistration(0, loadingValue);

                if (loadingValue != null) {
                    isLoadingValue = loadingValue.getValue();
                } else {
                    isLoadingValue = null;
                }
                // safeUnbox turns a null value, including the one from a missing model, into
                // false.
                viewModelIsLoading = ViewDataBinding.safeUnbox(isLoadingValue);
                // Records the branch in the local copy: 128 when loading, 256 when not.
                if ((dirtyFlags & 25) != 0) {
                    if (!viewModelIsLoading) {
                        dirtyFlags |= 256;
                    }
                    else {
                        dirtyFlags |= 128;
                    }
                }
                // Gives View.GONE (8) while loading and View.VISIBLE (0) otherwise. For example,
                // isLoading true yields 8 and hides the content group.
                loadingValue1 = !viewModelIsLoading ? 0 : 8;
            } else {
                loadingValue1 = 0;
                viewModelIsLoading = false;
                loadingValue = null;
                isLoadingValue = null;
            }

            // Mask 26 is 16|8|2: a failure change, a new model or a full rebind.
            if ((dirtyFlags & 26) != 0) {

                LiveData<Boolean> errorGroupVisibility;
                if (viewModel != null) {

                    errorGroupVisibility = viewModel.isFailure();
                } else {
                    errorGroupVisibility = null;
                }
                // The failure value stays boxed and may be null, and setVisible receives it as it
                // is.
                updateLiveDataRegistration(1, errorGroupVisibility);

                if (errorGroupVisibility != null) {
                    isFailureValue = errorGroupVisibility.getValue();
                } else {
                    isFailureValue = null;
                }
            } else {
                isFailureValue = null;
            }

            // Mask 29 is 16|8|4|1: the success value is read again, and the loading group
            // recomputed, when success, loading, the model or everything changes.
            if ((dirtyFlags & 29) != 0) {

                LiveData<Boolean> contentGroupVisibility;
                if (viewModel != null) {

                    contentGroupVisibility = viewModel.isSuccess();
                } else {
                    contentGroupVisibility = null;
                }
                updateLiveDataRegistration(2, contentGroupVisibility);

                viewModelLoadingIsLoaded = ViewDataBinding.safeUnbox(contentGroupVisibility != null ? contentGroupVisibility.getValue() : null);
                // Sets bit 64 when success is true, which triggers the second read of loading
                // below; sets 32 otherwise.
                if ((dirtyFlags & 29) != 0) {
                    if (viewModelLoadingIsLoaded) {
                        dirtyFlags |= 64;
                    }
                    else {
                        dirtyFlags |= 32;
                    }
                }
            } else {
                viewModelLoadingIsLoaded = false;
            }
        } else {
            loadingValue1 = 0;
            viewModelLoadingIsLoaded = false;
            viewModelIsLoading = false;
            loadingValue = null;
            isLoadingValue = null;
            isFailureValue = null;
        }

        // When success is true, loading is read again so the loading group can combine both
        // values. If the mask-25 branch already fetched the LiveData, the same one is simply
        // registered again in slot 0.
        if ((dirtyFlags & 64) != 0) {

            if (viewModel != null) {

                loadingValue = viewModel.isLoading();
            }
            updateLiveDataRegistration(0, loadingValue);

            // Falls back to the earlier boxed value when there is no LiveData, and a null value
            // unboxes to false.
            viewModelIsLoading = ViewDataBinding.safeUnbox(loadingValue != null ? loadingValue.getValue() : isLoadingValue);
        }
        // The loading group shows only when success and loading are both true. For example,
        // success true with loading false leaves it hidden.
        if ((dirtyFlags & 29) != 0 && viewModelLoadingIsLoaded) {
            contentGroupIsVisible = viewModelIsLoading;
        }

        // Bit 16 comes only from invalidateAll, so the listener is set once per full rebind.
        if ((dirtyFlags & 16) != 0) {

            this.retryButton.setOnClickListener(retryListener);
        }

        if ((dirtyFlags & 26) != 0) {

            BindingAdaptersKt.setVisible(this.errorGroup, isFailureValue);
        }
        // For example, a change to loading alone (bit 1) passes masks 25 and 29 but not 26. The
        // loading and content groups update, and the error group keeps its state.
        if ((dirtyFlags & 29) != 0) {

            BindingAdaptersKt.setVisible(this.loadingGroup, contentGroupIsVisible);
        }
        if ((dirtyFlags & 25) != 0) {

            this.contentGroup.setVisibility(loadingValue1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites every bit instead of OR-ing, because 16 alone selects every branch.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches an updateLiveDataRegistration call: 0 is loading, 1 failure and
        // 2 success. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                // Only fieldId 0 marks a change; that is the field id a LiveData listener reports
                // on each new value.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return onErrorStateChanged(fieldId);
            case 2:
                return onSuccessStateChanged(fieldId);
            default:
                break;
        }
        return false;
    }

    /**
     * Sets bit 2, so the next pass reads the failure value again and updates the error group.
     */
    public final boolean onErrorStateChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Sets bit 4, so the next pass reads success again and recomputes the loading group.
     */
    public final boolean onSuccessStateChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            default:
                break;
        }
        return false;
    }

}
