/*
 * Abstract binding base with no views or variables. Its constructor takes the root view before the
 * binding component.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentSimpleHomeBinding extends ViewDataBinding {


    public ContentSimpleHomeBinding(View _root, Object _bindingComponent) {
        super( _bindingComponent, _root, 0);
    }

}
