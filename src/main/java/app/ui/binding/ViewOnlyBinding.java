/*
 * Abstract base for bindings with no observable fields; its constructor takes the view first and
 * the component second and passes them to ViewDataBinding in reverse order.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOnlyBinding extends ViewDataBinding {
    public ViewOnlyBinding(View view, Object component) {
        super(component, view, 0);
    }
}
