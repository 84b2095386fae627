/*
 * Holds a layout whose only bound view is its ConstraintLayout root, kept in rootLayout. It
 * declares no variables and observes no fields, which is why it passes zero to the superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstraintBinding(Object DataBindingComponent, View root, ConstraintLayout rootLayout) {
        super(DataBindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

}
