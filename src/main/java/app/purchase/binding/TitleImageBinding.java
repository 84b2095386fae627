/*
 * Abstract binding for a title-and-image row. It holds the image and text views and the title and
 * imageUrl values that a subclass binds into them.
 */
package app.purchase.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleImageBinding extends ViewDataBinding {

    /**
     * These plain fields are written by the subclass's setters, which also mark the matching dirty
     * bit.
     */
    public String title;
    public String imageUrl;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;

    public TitleImageBinding(Object obj, View view, ImageView imageView, TextView titleText) {
        super(obj, view, 0);
        this.imageView = imageView;
        this.titleText = titleText;
    }

}
