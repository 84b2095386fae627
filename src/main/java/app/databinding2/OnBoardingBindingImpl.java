/*
 * Sends the skip, previous and next button clicks to one handler. The constructor maps the views
 * into a twelve-slot array and passes them to the base in its parameter order. It then builds
 * three IndexedClickListener instances with indexes 1-3 and sets dirty bit 2, and the first
 * executeBindings attaches the listeners. Clicks read viewModel when they happen, so a later
 * setViewModel takes effect without a rebind. The next button either navigates or, when premium
 * should show and the latest event holds a success, saves a first-time flag and starts the
 * completion action.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.velvenia.pictroEdit.R;
import com.velvenia.pictroEdit.ui.onboarding.OnBoardingViewModel;

import app.ui.click2.IndexedClickListener;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.onboarding.coroutines.OnBoardingCompleteAction;
import storage.prefs.SharedPrefsKtKt;
import state.ResultState;
import app.framework.utils.Event;

public final class OnBoardingBindingImpl extends OnBoardingBinding implements IndexedClickListener.ClickHandler {

    /**
     * Maps views with ids but no expressions to slots in the bindings array. Slot 0 is the root
     * and slots 1-3 are the click targets. The mapBindings size of 12 is one past the highest
     * slot, 11.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.viewpager, 4);
        VIEW_ID_MAP.put(R.id.previousButton, 5);
        VIEW_ID_MAP.put(R.id.nextButton, 6);
        VIEW_ID_MAP.put(R.id.tvPremiumExplanation, 7);
        VIEW_ID_MAP.put(R.id.tlIndicator, 8);
        VIEW_ID_MAP.put(R.id.pbLoading, 9);
        VIEW_ID_MAP.put(R.id.continueLayout, 10);
        VIEW_ID_MAP.put(R.id.finishLayout, 11);
    }

    /**
     * setViewModel sets bit 1 and invalidateAll sets bit 2, and only bit 2 attaches the listeners.
     * The field starts as all ones until the constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public final IndexedClickListener skipListener;

    @Nullable
    public final IndexedClickListener previousListener;

    @Nullable
    public final IndexedClickListener nextListener;

    public OnBoardingBindingImpl(@Nullable DataBindingComponent DataBindingComponent, @NonNull View root) {
        this(DataBindingComponent, root, ViewDataBinding.mapBindings(DataBindingComponent, root, 12, null, VIEW_ID_MAP));
    }

    private OnBoardingBindingImpl(DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        // The base parameter order differs from the slot order. Slots 1-3 come from tagged views
        // and slots 4-11 from VIEW_ID_MAP.
        super(DataBindingComponent, root, (ImageView) bindings[1],
                (AppCompatButton) bindings[2],
                (MaterialButton) bindings[3],
                (MaterialButton) bindings[6],
                (ProgressBar) bindings[9],
                (MaterialButton) bindings[5],
                (TabLayout) bindings[8],
                (TextView) bindings[7],
                (ViewPager2) bindings[4],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[11]);

        // Clears the tags of the three click targets, which mapBindings placed by tag in slots
        // 1-3.
        this.skipButton.setTag(null);
        this.previousButton.setTag(null);
        this.nextButton.setTag(null);
        ConstraintLayout ConstraintLayout = (ConstraintLayout) bindings[0];
        ConstraintLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Each listener carries the index that onIndexClick switches on. The listeners reach the
        // buttons only in executeBindings.
        nextListener = new IndexedClickListener(this, 3);

        skipListener = new IndexedClickListener(this, 1);

        previousListener = new IndexedClickListener(this, 2);

        // Sets the flags to 2 and schedules a rebind, and that rebind attaches the listeners.
        invalidateAll();

    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean status = true;
        // Only variable id 44 is accepted; any other id returns false to tell the caller it was
        // not handled. The value is cast, so passing an object that is not an OnBoardingViewModel
        // throws.
        if (44 == variableId) {
            setViewModel((OnBoardingViewModel) value);
        } else {
            status = false;
        }
        return status;
    }

    @Override
    public final void setViewModel(@Nullable OnBoardingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings does not test bit 1; the click handlers read the field directly.
            dirtyFlags |= 1;
        }
        // Notifies any callback registered on this binding for id 44.
        notifyPropertyChanged(44);
        requestRebind();
    }

    // 1: skip button, 2: previous button, 3: next button
    @Override
    public final void onIndexClick(int click) {

        boolean isViewModelNotNull;
        switch (click) {
            // Skip and previous behave the same way: each navigates when a model is set.
            case 1:

                isViewModelNotNull = viewModel != null;

                if (isViewModelNotNull) {
                    viewModel.navigate();
                }
                return;
            case 2:

                isViewModelNotNull = viewModel != null;

                if (isViewModelNotNull) {
                    viewModel.navigate();
                }
                return;
            case 3:

                isViewModelNotNull = viewModel != null;

                if (isViewModelNotNull) {

                    // When premium does not need to be shown, the next button only navigates.
                    if (!viewModel.shouldShowPremium()) {

                        viewModel.navigate();

                    } else {

                        // Takes the content of the latest event. If there is no event, or its
                        // state is not a success, the click does nothing.
                        Event event = viewModel.getEvents().getValue();
                        ResultState state;
                        if (event != null) {
                            state = (ResultState) event.content;
                        } else {
                            state = null;
                        }
                        ResultState.Success success;
                        if (state instanceof ResultState.Success) {
                            success = (ResultState.Success) state;
                        } else {
                            success = null;
                        }
                        if (success != null) {
                            // The flag is written on the click thread before the completion
                            // coroutine is launched.
                            SharedPrefsKtKt.putValue("app_first_time", Boolean.FALSE, viewModel.getFirstTimeStore().getSharedPreferences());
                            // Runs OnBoardingCompleteAction on Dispatchers.Default in the view
                            // model's scope, so the action is cancelled when the view model is
                            // cleared.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new OnBoardingCompleteAction(viewModel, success));
                        }
                    }
                }

                return;

            default:
                // Any other index is ignored.
                break;
        }
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            // Takes a snapshot and resets the flags under the lock, so a flag set while binding is
            // in progress leads to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only a full invalidation sets bit 2, so the listeners are attached once per
        // invalidateAll.
        if ((dirtyFlags & 2) != 0) {
            this.skipButton.setOnClickListener(skipListener);
            this.previousButton.setOnClickListener(previousListener);
            this.nextButton.setOnClickListener(nextListener);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never handles a change.
        return false;
    }

}
