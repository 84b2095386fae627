/*
 * Binds a TaskbarContract editor model and a BooleanCallback slider model to a toolbar of three
 * image buttons and two sliders. Setters and changes to the model's state LiveData set dirty bits
 * and request a rebind; executeBindings() reads the current TaskbarState and turns its flags into
 * visibility and enabled values. The bits are 1 for a state change, 2 for the editor model, 4 for
 * the slider model and 8 for a full invalidation. Two cached listener objects forward clicks from
 * secondButton and thirdButton to the model.
 */
package app.listing.binding;

import ai.prinolix.photoeditor.framework.view.CenterSplitSlider;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.animation.BooleanCallback;
import app.binding.BindingAdaptersKt;
import com.google.android.material.slider.Slider;
import taskbar.TaskbarContract;
import taskbar.TaskbarState;
import com.velvenia.pictroEdit.R;

public final class SplitEditBinding extends SliderToolbarBinding {
    /**
     * Read and zeroed in one synchronized step at the start of executeBindings(); bits set after
     * that step stay for the next pass.
     */
    public long mDirtyFlags;
    /**
     * Created on the first pass that has a model and reused afterwards; later passes replace only
     * its model reference.
     */
    public PrimaryClickListener primaryClickListener;
    public SecondaryClickListener secondaryClickListener;

    /**
     * Attached to secondButton and forwards the click to the model's onSecondaryClick. Its model
     * is set before it is attached.
     */
    public static final class PrimaryClickListener implements View.OnClickListener {
        public TaskbarContract model;

        @Override
        public final void onClick(View view) {
            this.model.onSecondaryClick(view);
        }
    }

    /**
     * Attached to thirdButton and forwards the click to the model's onPrimaryClick; its model is
     * set before it is attached.
     */
    public static final class SecondaryClickListener implements View.OnClickListener {
        public TaskbarContract model;

        @Override
        public final void onClick(View view) {
            this.model.onPrimaryClick(view);
        }
    }

    public SplitEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots are mapped by binding tags: 0 for the root layout, 1, 2 and 5 for image
        // buttons, 3 for the center-split slider and 4 for the value slider.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, null));
    }

    private SplitEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Following the superclass parameter order, slot 5 becomes firstButton, slot 2
        // secondButton and slot 1 thirdButton.
        super(bindingComponent, view, (AppCompatImageButton) bindings[5], (AppCompatImageButton) bindings[2], (AppCompatImageButton) bindings[1], (CenterSplitSlider) bindings[3], (Slider) bindings[4]);
        // All bits first; invalidateAll() below then narrows it to 8, which passes masks 11, 10
        // and 12.
        mDirtyFlags = -1L;
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.splitSlider.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.valueSlider.setTag(null);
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
        TaskbarContract taskbarContract = this.editorModel;
        BooleanCallback booleanCallback = this.sliderModel;
        // Mask 11 is a state change, a new editor model or a full pass, and only then are the
        // TaskbarState flags read. A slider-model-only change (bit 4) skips straight to
        // toggleCompare.
        long j3 = 11 & j2;
        TaskbarState taskbarState = null;
        PrimaryClickListener primaryListener = null;
        SecondaryClickListener secondaryListener;
        int compareVisibility;
        int splitSliderVisibility;
        int sliderVisibility;
        int redoVisibility;
        boolean compareEnabled;
        int undoVisibility;
        if (j3 != 0) {
            // the listeners are created once and pointed at the current model
            if ((j2 & 10) != 0 && taskbarContract != null) {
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
            // Observes the LiveData as field 0, so its updates arrive in onFieldChange(0, ...);
            // passing null drops the earlier registration.
            updateLiveDataRegistration(0, stateData);
            if (stateData != null) {
                taskbarState = stateData.getValue();
            }
            boolean sliderEnabled;
            boolean undoEnabled;
            boolean compareAvailable;
            boolean splitSliderEnabled;
            boolean redoEnabled;
            // With no state value every flag is false, so all five views become invisible and
            // firstButton receives false for enabled.
            if (taskbarState != null) {
                sliderEnabled = taskbarState.sliderEnabled;
                undoEnabled = taskbarState.undoEnabled;
                compareAvailable = taskbarState.compareAvailable;
                splitSliderEnabled = taskbarState.splitSliderEnabled;
                compareEnabled = taskbarState.compareEnabled;
                redoEnabled = taskbarState.redoEnabled;
            } else {
                sliderEnabled = false;
                compareEnabled = false;
                redoEnabled = false;
                compareAvailable = false;
                splitSliderEnabled = false;
                undoEnabled = false;
            }
            if (j3 != 0) {
                j2 |= sliderEnabled ? 128 : 64;
            }
            if ((j2 & 11) != 0) {
                j2 |= undoEnabled ? 32 : 16;
            }
            if ((j2 & 11) != 0) {
                j2 |= compareAvailable ? 2048 : 1024;
            }
            if ((j2 & 11) != 0) {
                j2 |= splitSliderEnabled ? 512 : 256;
            }
            if ((j2 & 11) != 0) {
                j2 |= redoEnabled ? 8192 : 4096;
            }
            // Each flag maps to 0 (View.VISIBLE) or 4 (View.INVISIBLE); for example, redoEnabled
            // false makes secondButton invisible while it still occupies its space.
            compareVisibility = compareAvailable ? 0 : 4;
            splitSliderVisibility = splitSliderEnabled ? 0 : 4;
            sliderVisibility = sliderEnabled ? 0 : 4;
            redoVisibility = redoEnabled ? 0 : 4;
            undoVisibility = undoEnabled ? 0 : 4;
        } else {
            // Reached only when bit 4 alone is set. Masks 11 and 10 then fail as well, so only
            // toggleCompare runs.
            secondaryListener = null;
            redoVisibility = 0;
            undoVisibility = 0;
            sliderVisibility = 0;
            compareVisibility = 0;
            splitSliderVisibility = 0;
            compareEnabled = false;
        }
        // Mask 12 is the slider model or a full pass; toggleCompare gets the current callback,
        // which may be null.
        if ((j2 & 12) != 0) {
            BindingAdaptersKt.toggleCompare(booleanCallback, this.firstButton);
        }
        if ((j2 & 11) != 0) {
            // firstButton's enabled state follows compareEnabled while its visibility follows
            // compareAvailable, so it can be shown yet disabled.
            BindingAdaptersKt.setButtonEnabled(this.firstButton, compareEnabled);
            this.firstButton.setVisibility(compareVisibility);
            // Here the redo and undo flags control the visibility of secondButton and thirdButton,
            // not their enabled state.
            this.secondButton.setVisibility(redoVisibility);
            this.thirdButton.setVisibility(undoVisibility);
            this.splitSlider.setVisibility(splitSliderVisibility);
            this.valueSlider.setVisibility(sliderVisibility);
        }
        if ((j2 & 10) != 0) {
            // secondButton gets the listener that calls onSecondaryClick and thirdButton gets the
            // one that calls onPrimaryClick; both are null without a model.
            this.secondButton.setOnClickListener(primaryListener);
            this.thirdButton.setOnClickListener(secondaryListener);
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
        // Only observed field 0, the state LiveData, is tracked; other field indices return false.
        if (i != 0) {
            return false;
        }
        // Only change id 0 sets bit 1, which passes mask 11 and reloads the TaskbarState; other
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
        // Id 12 routes to setEditorModel and id 10 routes to setSliderModel; any other id returns
        // false.
        if (12 == i) {
            setEditorModel((TaskbarContract) obj);
        } else if (10 != i) {
            return false;
        } else {
            setSliderModel((BooleanCallback) obj);
        }
        return true;
    }

    @Override
    public final void setSliderModel(@Nullable BooleanCallback booleanCallback) {
        this.sliderModel = booleanCallback;
        synchronized (this) {
            // Bit 4 passes only mask 12, so only toggleCompare re-runs.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void setEditorModel(@Nullable TaskbarContract taskbarContract) {
        this.editorModel = taskbarContract;
        synchronized (this) {
            // Bit 2 passes masks 11 and 10, so a new model re-registers its LiveData, reloads the
            // state and rewires the listeners.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
}
