/*
 * Base for bindings that hold an image action button and a text confirm button, both supplied by
 * the subclass constructor.
 */
package app.listing.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton actionButton;

    @NonNull
    public final AppCompatButton confirmButton;

    public static final int viewIndex = 0;

    public ButtonBaseBinding(Object obj, View view, AppCompatImageButton appCompatImageButton, AppCompatButton appCompatButton) {
        // viewIndex (0) is passed as the superclass's count of observed fields, so no LiveData or
        // observable slots are reserved.
        super(obj, view, viewIndex);
        this.actionButton = appCompatImageButton;
        this.confirmButton = appCompatButton;
    }
}
