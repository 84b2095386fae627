/*
 * Concrete trial info binding. It maps twenty views and wires the close button to a click adapter
 * that calls the current click action. It shows either a progress bar or the buttons and info
 * text, depending on the view model's load state. Bit 1 marks a change in the load-state LiveData,
 * bit 2 a new click action, bit 4 a new view model and bit 8 a full refresh. Bits 16 to 512 are
 * set inside executeBindings to record which branch was taken. The load-state LiveData is observed
 * through slot 0, and onFieldChange feeds its changes back as bit 1.
 */
package app.purchase.binding;

import ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.click2.ClickListenerAdapter;
import app.trial.LoadState;
import app.subscription.packages.ResourceText;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.velvenia.pictroEdit.R;

public final class TrialInfoBindingImpl extends TrialInfoBinding implements ClickListenerAdapter.Callback {

    // views with id
    @Nullable
    public final static SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        // Slots 6 to 19 are id-mapped; slots 0 to 5 are the root and the tagged views that receive
        // bindings.
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.infoCL, 7);
        sViewsWithIds.put(R.id.gradientImage, 8);
        sViewsWithIds.put(R.id.todayIcon, 9);
        sViewsWithIds.put(R.id.todayTitleText, 10);
        sViewsWithIds.put(R.id.todayDescriptionText, 11);
        sViewsWithIds.put(R.id.inFiveDaysIcon, 12);
        sViewsWithIds.put(R.id.inFiveDaysTitleText, 13);
        sViewsWithIds.put(R.id.inFiveDaysDescriptionText, 14);
        sViewsWithIds.put(R.id.inSevenDaysIcon, 15);
        sViewsWithIds.put(R.id.inSevenDaysTitleText, 16);
        sViewsWithIds.put(R.id.inSevenDaysDescriptionText, 17);
        sViewsWithIds.put(R.id.dummyView, 18);
        sViewsWithIds.put(R.id.actionButtonsCl, 19);
    }

    // variables
    public long dirtyFlags = -1;

    // views
    @NonNull
    public final ProgressBar progressBar;

    // listener
    @Nullable
    public final ClickListenerAdapter callback;

    /**
     * The array size 20 fits the highest mapped slot, 19.
     */
    public TrialInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Object array of views which will be set up
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        20, null, sViewsWithIds));
    }

    private TrialInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slots passed are close 1, first button 4, second button 5, placeholder 18 and info
        // text 3; the progress bar at slot 2 is kept in this class.
        super(bindingComponent, root, (ImageView) views[1], (AppCompatButton) views[4], (AppCompatButton) views[5], (View) views[18], (TextView) views[3]); // INITIALIZING DATA BINDING

        // Initializing Views
        final ConstraintLayout actionButtonsCL = (ConstraintLayout) views[19];
        // Clearing the layout tags on the bound views leaves them without binding tags after
        // mapping.
        closeButton.setTag(null);
        firstButton.setTag(null);
        secondButton.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        final ImageView gradientImage = (ImageView) views[8];
        final TextView inFiveDaysDescriptionText = (TextView) views[14];
        final ImageView inFiveDaysIcon = (ImageView) views[12];
        final TextView inFiveDaysTitleText = (TextView) views[13];
        final TextView inSevenDaysDescriptionText = (TextView) views[17];
        final ImageView inSevenDaysIcon = (ImageView) views[15];
        final TextView inSevenDaysTitleText = (TextView) views[16];
        final ConstraintLayout infoCL = (ConstraintLayout) views[7];
        final TextView titleText = (TextView) views[6];
        final TextView todayDescriptionText = (TextView) views[11];
        final ImageView todayIcon = (ImageView) views[9];
        final TextView todayTitleText = (TextView) views[10];
        progressBar = (ProgressBar) views[2];
        progressBar.setTag(null);
        infoText.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) find it.
        root.setTag(R.id.dataBinding, this);

        // Listeners
        callback = new ClickListenerAdapter(this, 1);

        // Sets bit 8 so the first executeBindings attaches the close listener and evaluates the
        // load state.
        invalidateAll();
        return;
    }

    //region binding
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock; the local copy then gains branch bits
        // without touching the shared field.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int progressVisibility = 0;
        int infoVisibility = 0;
        boolean isFailState = false;
        boolean isReadyState = false;
        LoadState.ReadyState readyState = null;
        ResourceText infoTextString = null;
        TrialInfoViewModel viewModel = this.mViewModel;
        LiveData<LoadState> loadState = null;

        // 13 is bits 1, 4 and 8, which cover a load-state change, a new view model and a full
        // refresh; a click-action change alone (bit 2) skips this block.
        if ((dirtyFlags & 13L) != 0) {


            if (viewModel != null) {
                loadState = viewModel.getLoadState();
            }
            // Registering here moves the slot-0 observer to the current LiveData and drops it when
            // the view model or its LiveData is null.
            updateLiveDataRegistration(0, loadState);


            if (loadState != null) {
                LoadState loadStateValue = loadState.getValue();
                // True only when the current value is a LoadingState; a null value leaves both
                // flags false.
                isFailState = loadStateValue instanceof LoadState.LoadingState;

                isReadyState = loadStateValue instanceof LoadState.ReadyState;
                if (isReadyState) {
                    readyState = (LoadState.ReadyState) loadStateValue;
                }
            }
        }

        if ((dirtyFlags & 13L) != 0) {
            if (isFailState) {
                dirtyFlags |= 512L;
            } else {
                dirtyFlags |= 256L;
            }
        }
        // The progress bar is visible (0) during LoadingState and invisible (4) otherwise; the
        // value is applied only inside the guarded block at the end.
        progressVisibility = (isFailState) ? 0 : 4;


        if ((dirtyFlags & 13L) != 0) {
            if (isReadyState) {
                dirtyFlags |= 32L;
                dirtyFlags |= 128L;
            } else {
                dirtyFlags |= 16L;
                dirtyFlags |= 64L;
            }
            // For example, a ReadyState value gives 0, so the buttons and info text are visible; a
            // loading or null state gives 4, which hides them but keeps their space.
            infoVisibility = (isReadyState) ? 0 : 4;
        }
        // Bit 128 is set only on the ready branch above, so the text is read only from a
        // ReadyState.
        if ((dirtyFlags & 128L) != 0) {


            if (readyState != null) {
                infoTextString = readyState.getText();
            }
        }

        if ((dirtyFlags & 13) != 0) {
            // A non-ready state forces null text, clearing any earlier message.
            infoTextString = (isReadyState) ? infoTextString : null;
        }

        // Only a full refresh (bit 8) attaches the listener. setClickAction does not need to
        // reattach it, because the adapter reads mClickAction at click time.
        if ((dirtyFlags & 8L) != 0) {
            closeButton.setOnClickListener(callback);
        }
        // All visibilities and the text are applied together, so the buttons, info text and
        // progress bar always reflect the same state.
        if ((dirtyFlags & 13) != 0) {

            firstButton.setVisibility(infoVisibility);
            secondButton.setVisibility(infoVisibility);
            progressBar.setVisibility(progressVisibility);
            PackageBindingAdapters.setText(infoText, infoTextString);
            infoText.setVisibility(infoVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone satisfies both the listener guard (8) and the state guard (13).
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the load-state LiveData registered in executeBindings; its change events
            // arrive with field id 0.
            case 0:
                LiveData<?> data = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        // Bit 1 makes the next executeBindings read the new LiveData value.
                        dirtyFlags |= 1L;
                    }
                    // Returning true tells the runtime to schedule a rebind.
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {

        // Id 9 routes to setClickAction, id 44 to setViewModel, and any other id returns false. A
        // value of the wrong type throws ClassCastException.
        if (9 == variableId) {
            setClickAction((Function0<Unit>) object);
        } else if (44 == variableId) {
            setViewModel((TrialInfoViewModel) object);
        } else {
            return false;
        }
        return true;
    }
    //endregion

    //region binding listener methods
    @Override
    public final void onPositionClicked(int id) {
        // The id from the adapter is ignored because the close button is the only wired view; a
        // null action makes the click do nothing.
        Function0<Unit> clickAction = this.mClickAction;
        if (clickAction != null) {
            clickAction.invoke();
        }
    }

    //region setters
    @Override
    public void setClickAction(@Nullable Function0<Unit> clickAction) {
        this.mClickAction = clickAction;
        synchronized (this) {
            // Bit 2 matches no guard in executeBindings, so this rebind updates no views.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TrialInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 is part of mask 13, so the next bind re-registers the new view model's
            // LiveData and recomputes the visibilities.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }
    //endregion
}
