/*
 * Abstract binding for the item_enhance_none layout that exposes its card and title text view. It
 * declares no variables, and the 0 passed to super means no local fields are observed.
 */
package app.enhance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemCardBinding extends ViewDataBinding {
    public static final int NONE;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView titleText;

    static {
        NONE = 0;
    }

    public ItemCardBinding(Object _bindingComponent, View _root, MaterialCardView cardView, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout through the default component, attaching it to root only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_enhance_none, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
