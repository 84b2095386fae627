/*
 * Abstract data-binding base for a card with back, plus and minus buttons and a slider, exposing
 * those views and two bound variables. A concrete binding fills sliderState and editorViewModel
 * through the abstract setters, which also schedule the view refresh.
 */
package app.remover.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

import app.animation.BooleanCallback;
import taskbar.TaskbarContract;

public abstract class CardProgressBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AppCompatImageButton plusButton;

    @NonNull
    public final AppCompatImageButton minusButton;

    @NonNull
    public final Slider slider;

    public BooleanCallback sliderState;

    public TaskbarContract editorViewModel;

    public CardProgressBinding(Object _bindingComponent, View _root, AppCompatImageButton backButton,
                               AppCompatImageButton plusButton, AppCompatImageButton minusButton, Slider slider) {
        // The 1 is the count of observed local fields; the implementation uses slot 0 for the
        // state LiveData.
        super(_bindingComponent, _root, 1);
        this.backButton = backButton;
        this.plusButton = plusButton;
        this.minusButton = minusButton;
        this.slider = slider;
    }

    public abstract void setSliderState(@Nullable BooleanCallback sliderState);

    public abstract void setEditorViewModel(@Nullable TaskbarContract editorViewModel);
}
