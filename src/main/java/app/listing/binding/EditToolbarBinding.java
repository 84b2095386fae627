/*
 * Binds a TaskbarContract model and a BooleanCallback to a toolbar of three image buttons and a
 * seek bar. Setting either variable, or a change in the model's state LiveData, sets a dirty bit
 * and requests a rebind; executeBindings() then reads the model's TaskbarState and applies enabled
 * and visibility flags. The bits are 1 for a state LiveData change, 2 for the callback, 4 for the
 * model and 8 for a full invalidation. Two reusable listener objects forward clicks from
 * rightButton and playButton to the model.
 */
package app.listing.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.animation.BooleanCallback;
import app.binding.BindingAdaptersKt;
import taskbar.TaskbarContract;
import taskbar.TaskbarState;
import com.velvenia.pictroEdit.R;

public final class EditToolbarBinding extends PlayerSeekBinding {
    /**
     * Read and zeroed in one synchronized step at the start of executeBindings(); bits set after
     * that step stay for the next pass.
     */
    public long mDirtyFlags;
    /**
     * Created on the first pass that has a model and reused afterwards; later passes replace only
     * its model field.
     */
    public PrimaryClickListener primaryClickListener;
    public SecondaryClickListener secondaryClickListener;

    /**
     * Attached to rightButton and forwards the click to the model's onSecondaryClick. It is
     * attached only after a non-null model has been stored in it.
     */
    public static final class PrimaryClickListener implements View.OnClickListener {
        public TaskbarContract model;

        @Override
        public final void onClick(View view) {
            this.model.onSecondaryClick(view);
        }
    }

    /**
     * Attached to playButton and forwards the click to the model's onPrimaryClick; like the other
     * listener, it gets its model before it is attached.
     */
    public static final class SecondaryClickListener implements View.OnClickListener {
        public TaskbarContract model;

        @Override
        public final void onClick(View view) {
            this.model.onPrimaryClick(view);
        }
    }

    public EditToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private EditToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The five mapped slots are 0 for the root ConstraintLayout, 1, 2 and 4 for image buttons,
        // and 3 for the seek bar.
        super(bindingComponent, view, (AppCompatImageButton) bindings[4], (AppCompatImageButton) bindings[2], (AppCompatImageButton) bindings[1], (SeekBar) bindings[3]);
        // Every bit is set here, but invalidateAll() below replaces it with 8, which passes all
        // three masks in executeBindings().
        mDirtyFlags = -1L;
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.playButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.seekBar.setTag(null);
        // Stores this binding on its root view under the dataBinding tag so the binding can be
        // found from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BooleanCallback booleanCallback = this.mState;
        TaskbarContract taskbarContract = this.mSeekHandler;
        // Mask 13 is a state LiveData change, a new model or a full pass, and any of these
        // recomputes the TaskbarState values. A callback-only change (bit 2) skips this block.
        long j3 = 13 & j2;
        TaskbarState taskbarState = null;
        PrimaryClickListener primaryListener = null;
        SecondaryClickListener secondaryListener;
        boolean compareEnabled;
        boolean redoEnabled;
        boolean undoEnabled;
        int sliderVisibility;
        int compareVisibility;
        if (j3 != 0) {
            // the listeners are created once and pointed at the current model
            if ((j2 & 12) != 0 && taskbarContract != null) {
                primaryListener = this.primaryClickListener;
                if (primaryListener == null) {
                    primaryListener = new PrimaryClickListener();
                    this.primaryClickListener = primaryListener;
                }
                primaryListener.model = taskbarContract;
                secondaryListener = this.secondaryClickListener;
                if (secondaryListener == null) {
                    secondaryListener = new SecondaryClickListener();
                    this.secondaryClickListener = secondaryListener;
                }
                secondaryListener.model = taskbarContract;
            } else {
                primaryListener = null;
                secondaryListener = null;
            }
            LiveData<TaskbarState> stateData = taskbarContract != null ? taskbarContract.getState() : null;
            // Registers the LiveData as observed field 0, so its later changes come back through
            // onFieldChange(0, ...). Passing null drops any earlier registration.
            updateLiveDataRegistration(0, stateData);
            if (stateData != null) {
                taskbarState = stateData.getValue();
            }
            boolean sliderEnabled;
            boolean compareAvailable;
            // Without a state value every flag defaults to false, so the seek bar and leftButton
            // become invisible and each enabled adapter receives false.
            if (taskbarState != null) {
                sliderEnabled = taskbarState.sliderEnabled;
                compareEnabled = taskbarState.compareEnabled;
                redoEnabled = taskbarState.redoEnabled;
                undoEnabled = taskbarState.undoEnabled;
                compareAvailable = taskbarState.compareAvailable;
            } else {
                sliderEnabled = false;
                redoEnabled = false;
                undoEnabled = false;
                compareEnabled = false;
                compareAvailable = false;
            }
            if (j3 != 0) {
                j2 |= sliderEnabled ? 32 : 16;
            }
            if ((j2 & 13) != 0) {
                j2 |= compareAvailable ? 128 : 64;
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE; for example, sliderEnabled false gives 4,
            // and the seek bar keeps its space but is not drawn.
            sliderVisibility = sliderEnabled ? 0 : 4;
            compareVisibility = compareAvailable ? 0 : 4;
        } else {
            // Reached only when bit 2 alone is set. The blocks for masks 13 and 12 below are then
            // skipped too, and only toggleCompare runs.
            secondaryListener = null;
            compareVisibility = 0;
            sliderVisibility = 0;
            redoEnabled = false;
            undoEnabled = false;
            compareEnabled = false;
        }
        // Mask 10 is the callback or a full pass; toggleCompare receives the current callback,
        // which may be null.
        if ((j2 & 10) != 0) {
            BindingAdaptersKt.toggleCompare(booleanCallback, this.leftButton);
        }
        if ((j2 & 13) != 0) {
            // leftButton takes compareEnabled for its enabled state and compareAvailable for its
            // visibility, so it can be shown yet disabled. rightButton and playButton take the
            // redo and undo flags through the faded variant.
            BindingAdaptersKt.setButtonEnabled(this.leftButton, compareEnabled);
            this.leftButton.setVisibility(compareVisibility);
            BindingAdaptersKt.setButtonEnabledFaded(this.rightButton, redoEnabled);
            BindingAdaptersKt.setButtonEnabledFaded(this.playButton, undoEnabled);
            this.seekBar.setVisibility(sliderVisibility);
        }
        if ((j2 & 12) != 0) {
            // rightButton gets the listener that calls onSecondaryClick and playButton gets the
            // one that calls onPrimaryClick; both are null when no model is set.
            this.rightButton.setOnClickListener(primaryListener);
            this.playButton.setOnClickListener(secondaryListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // Only observed field 0, the state LiveData, is tracked; any other field index returns
        // false.
        if (i != 0) {
            return false;
        }
        // Only change id 0 sets bit 1, which passes mask 13 and reloads the state values; other
        // ids report no change.
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags = 1 | this.mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Id 10 routes to setState and id 12 routes to setSeekHandler. Any other id returns false,
        // so the caller sees that it was not handled.
        if (10 == i) {
            setState((BooleanCallback) obj);
        } else if (12 != i) {
            return false;
        } else {
            setSeekHandler((TaskbarContract) obj);
        }
        return true;
    }

    @Override
    public final void setState(@Nullable BooleanCallback booleanCallback) {
        // Bit 2 passes only mask 10, so this re-runs toggleCompare but does not refresh the
        // state-derived values.
        this.mState = booleanCallback;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void setSeekHandler(@Nullable TaskbarContract taskbarContract) {
        // Bit 4 passes masks 13 and 12, so a new model re-registers its state LiveData and rewires
        // both listeners.
        this.mSeekHandler = taskbarContract;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
}
