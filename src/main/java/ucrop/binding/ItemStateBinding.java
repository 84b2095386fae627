/*
 * Base binding holding one public item state field and no observed fields. Its constructor takes
 * the root before the component, the reverse of the base class order.
 */
package ucrop.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import evdalin.EvdaLinItem;

public abstract class ItemStateBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;

    public EvdaLinItem state;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public ItemStateBinding
    (
        final View _root,
        final Object _bindingComponent
    )
    {
        super( _bindingComponent, _root, 0 );
    }
}
