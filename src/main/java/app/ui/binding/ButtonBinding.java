/*
 * Abstract binding exposing one MaterialButton and a Runnable click action; the 0 passed to
 * ViewDataBinding means it observes no local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    public Runnable onClickAction;

    public ButtonBinding(Object component, View root, MaterialButton button) {
        super(component, root, 0);
        this.button = button;
    }
}
