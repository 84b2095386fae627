/*
 * Holds typed references to the four views of the carousel item layout: a compare container plus
 * tag, title and description text views. Subclasses fill these references from the inflated
 * layout. inflate builds item_image_carousel through the data binding runtime and returns the
 * binding that the runtime creates for that layout.
 */
package app.purchase.binding;

import ai.prinolix.photoeditor.custom.compare.CompareContainer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public abstract class CompareBinding extends ViewDataBinding {

    public final static int defaultFlag = 0;

    @NonNull
    public final CompareContainer compareContainer;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView titleText;

    public CompareBinding(Object obj, View view, CompareContainer compareContainer, TextView descriptionText, TextView tagText, TextView titleText) {
        // Passing 0 as the last argument reserves no observable-field slots, because this layout
        // watches no observable data.
        super(obj, view, 0);
        this.compareContainer = compareContainer;
        this.descriptionText = descriptionText;
        this.tagText = tagText;
        this.titleText = titleText;
    }

    @NonNull
    public static CompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root supplies only layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_image_carousel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
