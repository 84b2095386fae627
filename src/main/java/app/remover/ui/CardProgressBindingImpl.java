/*
 * Keeps the card's buttons and slider in step with a TaskbarContract and its state LiveData
 * through a dirty-bit mask. Setters and LiveData changes OR bits into dirtyFlags and request a
 * rebind; executeBindings snapshots and clears the mask, then updates only the views whose inputs
 * changed. Bits: 1 is the state LiveData, 2 sliderState, 4 editorViewModel and 8 full
 * invalidation.
 */
package app.remover.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.slider.Slider;
import com.velvenia.pictroEdit.R;

import app.animation.BooleanCallback;
import app.binding.BindingAdaptersKt;
import taskbar.TaskbarContract;
import taskbar.TaskbarState;

public final class CardProgressBindingImpl extends CardProgressBinding {


    public long dirtyFlags = -1L;

    public CardProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings finds the five views by binding tag; slot 0 is the root ConstraintLayout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private CardProgressBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageButton) bindings[4]
                , (AppCompatImageButton) bindings[2]
                , (AppCompatImageButton) bindings[1]
                , (Slider) bindings[3]);
        this.backButton.setTag(null);
        this.plusButton.setTag(null);
        this.minusButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.slider.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with bit 8, which every check below includes, and schedules the
        // first pass.
        invalidateAll();
    }

    public PlusClickListener plusHandler;
    public MinusClickListener minusHandler;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes arriving during the pass set fresh bits
        // for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BooleanCallback sliderState = this.sliderState;
        TaskbarContract editorViewModel = this.editorViewModel;
        long stateFlags = dirtyFlags & 13L;
        TaskbarState state = null;
        PlusClickListener plusListener = null;
        MinusClickListener minusListener;
        boolean compareEnabled;
        boolean redoEnabled;
        boolean undoEnabled;
        int sliderVisibility;
        int backVisibility;
        if (stateFlags != 0L) {
            // Listeners are created once and then retargeted. With a null view model they stay
            // null, and the buttons lose their click listeners below. A state-only change also
            // reaches the else, but then the listener block is skipped.
            if ((dirtyFlags & 12L) != 0L && editorViewModel != null) {
                plusListener = this.plusHandler;
                if (plusListener == null) {
                    plusListener = new PlusClickListener();
                    plusHandler = plusListener;
                }

                plusListener.viewModel = editorViewModel;
                minusListener = this.minusHandler;
                if (minusListener == null) {
                    minusListener = new MinusClickListener();
                    minusHandler = minusListener;
                }

                minusListener.viewModel = editorViewModel;
            } else {
                plusListener = null;
                minusListener = null;
            }

            LiveData<TaskbarState> stateData;
            if (editorViewModel != null) {
                stateData = editorViewModel.getState();
            } else {
                stateData = null;
            }

            // Observes the LiveData as local field 0, or drops the observation when null; its
            // changes come back through onFieldChange. Observation needs a lifecycle owner, which
            // RemoverBindingImpl passes down.
            updateLiveDataRegistration(0, stateData);
            if (stateData != null) {
                state = stateData.getValue();
            }

            boolean sliderEnabled;
            boolean compareAvailable;
            if (state != null) {
                sliderEnabled = state.sliderEnabled;
                compareEnabled = state.compareEnabled;
                redoEnabled = state.redoEnabled;
                undoEnabled = state.undoEnabled;
                compareAvailable = state.compareAvailable;
            } else {
                sliderEnabled = false;
                redoEnabled = false;
                undoEnabled = false;
                compareEnabled = false;
                compareAvailable = false;
            }

            if (stateFlags != 0L) {
                dirtyFlags |= sliderEnabled ? 32L : 16L;
            }

            if ((dirtyFlags & 13L) != 0L) {
                dirtyFlags |= compareAvailable ? 128L : 64L;
            }

            // 0 is View.VISIBLE and 4 is View.INVISIBLE, which keeps the view's layout space.
            sliderVisibility = sliderEnabled ? 0 : 4;
            backVisibility = compareAvailable ? 0 : 4;
        } else {
            // These defaults are never applied: this branch means bits 1, 4 and 8 are all clear,
            // and every later view update needs one of them.
            minusListener = null;
            backVisibility = 0;
            sliderVisibility = 0;
            redoEnabled = false;
            undoEnabled = false;
            compareEnabled = false;
        }

        // Mask 10 means sliderState changed or a full invalidation.
        if ((dirtyFlags & 10L) != 0L) {
            BindingAdaptersKt.toggleCompare(sliderState, this.backButton);
        }

        // Mask 13 means a new state, a new view model or invalidation. Plus follows redoEnabled
        // and minus follows undoEnabled.
        if ((13L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setSelected(this.backButton, compareEnabled);
            this.backButton.setVisibility(backVisibility);
            BindingAdaptersKt.setButtonEnabled(this.plusButton, redoEnabled);
            BindingAdaptersKt.setButtonEnabled(this.minusButton, undoEnabled);
            this.slider.setVisibility(sliderVisibility);
        }

        // Mask 12 means a new view model or invalidation.
        if ((dirtyFlags & 12L) != 0L) {
            this.plusButton.setOnClickListener(plusListener);
            this.minusButton.setOnClickListener(minusListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so all pending bits collapse to 8.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // These ids match the setters' notifyPropertyChanged calls; unknown ids return false.
        if (10 == variableId) {
            setSliderState((BooleanCallback)obj);
        }
        else if (12 == variableId) {
            setEditorViewModel((TaskbarContract)obj);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setSliderState(@Nullable BooleanCallback sliderState) {
        this.sliderState = sliderState;

        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setEditorViewModel(@Nullable TaskbarContract editorViewModel) {
        this.editorViewModel = editorViewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    /**
     * Plus forwards to onSecondaryClick and minus to onPrimaryClick; viewModel is set before
     * either listener is attached.
     */
    public static final class PlusClickListener implements View.OnClickListener {
        public TaskbarContract viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.onSecondaryClick(view);
        }
    }

    public static final class MinusClickListener implements View.OnClickListener {
        public TaskbarContract viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.onPrimaryClick(view);
        }
    }
}
