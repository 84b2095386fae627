/*
 * Abstract binding holding one included ContentSimpleHomeBinding, with one observable local field
 * declared to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleItemBinding extends ViewDataBinding {

    @NonNull
    public final ContentSimpleHomeBinding itemSlot;

    public SingleItemBinding(Object component, View root, ContentSimpleHomeBinding itemSlot) {
        super(component, root, 1);
        this.itemSlot = itemSlot;
    }
}
