/*
 * Base for toolbar bindings with three image buttons, a center-split slider and a value slider,
 * plus two variables: a TaskbarContract editor model and a BooleanCallback slider model.
 * SplitEditBinding implements both setters by storing the value, setting a dirty bit, notifying
 * the property and requesting a rebind.
 */
package app.listing.binding;

import ai.prinolix.photoeditor.framework.view.CenterSplitSlider;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import app.animation.BooleanCallback;
import com.google.android.material.slider.Slider;
import taskbar.TaskbarContract;

public abstract class SliderToolbarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton firstButton;

    @NonNull
    public final AppCompatImageButton secondButton;

    @NonNull
    public final AppCompatImageButton thirdButton;

    public BooleanCallback sliderModel;

    @NonNull
    public final CenterSplitSlider splitSlider;

    public TaskbarContract editorModel;

    @NonNull
    public final Slider valueSlider;

    public SliderToolbarBinding(Object obj, View view,
                                AppCompatImageButton appCompatImageButton,
                                AppCompatImageButton appCompatImageButton2,
                                AppCompatImageButton appCompatImageButton3,
                                CenterSplitSlider splitSlider,
                                Slider slider) {
        // Reserves one observed field slot, which SplitEditBinding fills with the model's state
        // LiveData at index 0.
        super(obj, view, 1);
        this.firstButton = appCompatImageButton;
        this.secondButton = appCompatImageButton2;
        this.thirdButton = appCompatImageButton3;
        this.splitSlider = splitSlider;
        this.valueSlider = slider;
    }

    public abstract void setSliderModel(@Nullable BooleanCallback booleanCallback);

    public abstract void setEditorModel(@Nullable TaskbarContract taskbarContract);
}
