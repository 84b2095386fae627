/*
 * Base for bindings with no typed child views and no variables. It passes zero observed fields to
 * the superclass.
 */
package app.listing.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {

    public static final int rootViewIndex = 0;

    public BaseViewBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
