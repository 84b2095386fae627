package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import features.FeatureItem;

/**
 * Base for a feature card with an image, an icon and three text views.
 */
public abstract class TextImageBinding extends ViewDataBinding {
    /**
     * Takes a String argument, unlike the no-argument callbacks elsewhere.
     */
    public mw.l_2<String, aw.a0_2> onTextClick;

    public FeatureItem.AIFeature onImageClick;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView badgeView;

    /**
     * Order maps to imageView, iconView, titleView, subtitleView, badgeView. Callers must pass the
     * views in this order.
     */
    public TextImageBinding(Object o, View view, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        // Zero observable fields.
        super(view, 0, o);
        this.imageView = imageView;
        this.iconView = imageView2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.badgeView = textView3;
    }

    public abstract void setOnImageClick(@Nullable FeatureItem.AIFeature aIFeature);

    public abstract void setOnTextClick(@Nullable mw.l_2<String, aw.a0_2> unaryFunction);
}
