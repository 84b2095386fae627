/*
 * Abstract binding for the item_enhance_editor layout that exposes the image, pro icon, super text
 * and title views. It declares no variables and observes no local fields, as the 0 passed to super
 * shows.
 */
package app.enhance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemFeatureBinding extends ViewDataBinding {
    public static final int NONE;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final ImageView proIcon;
    @NonNull
    public final TextView superText;
    @NonNull
    public final TextView titleText;

    static {
        NONE = 0;
    }

    /**
     * Note the argument order: superText comes before titleText, and the subclass must follow that
     * order when passing its slots.
     */
    public ItemFeatureBinding(Object _bindingComponent, View _root, ShapeableImageView imageView, ImageView proIcon, TextView superText, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.proIcon = proIcon;
        this.superText = superText;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout through the default component, attaching it to root only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_enhance_editor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
