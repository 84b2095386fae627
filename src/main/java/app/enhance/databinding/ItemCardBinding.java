package app.enhance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Card item binding with no variables; 0 observed fields, matching ItemCardBindingImpl.q always
 * returning false.
 */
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
        super(_root, 0, _bindingComponent);
        this.cardView = cardView;
        this.titleText = titleText;
    }
}
