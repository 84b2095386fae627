/*
 * Abstract binding for a layout whose bound view is a single FrameLayout container; it registers
 * no observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public FrameLayoutBinding(Object component, View root, FrameLayout container) {
        super(component, root, 0);
        this.container = container;
    }
}
