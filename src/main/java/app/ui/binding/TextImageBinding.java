/*
 * Abstract binding holding two image views and three text views plus two bindable values, a
 * FeatureItem.AIFeature and a String callback, whose abstract setters a concrete class implements;
 * it reserves no observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import features.FeatureItem;

public abstract class TextImageBinding extends ViewDataBinding {
    /**
     * Kotlin one-argument callback that takes a String and returns Unit.
     */
    public kotlin.jvm.functions.Function1<String, kotlin.Unit> onTextSelected;

    public FeatureItem.AIFeature featureItem;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView labelView;

    /**
     * Order maps to badgeView, iconView, titleView, subtitleView, labelView. Callers must pass the
     * views in this order.
     */
    public TextImageBinding(Object o, View view, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        // Zero local fields, so new values reach the views only through the setters.
        super(o, view, 0);
        this.badgeView = imageView;
        this.iconView = imageView2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.labelView = textView3;
    }

    public abstract void setFeatureItem(@Nullable FeatureItem.AIFeature aIFeature);

    public abstract void setOnTextSelected(@Nullable kotlin.jvm.functions.Function1<String, kotlin.Unit> unaryFunction);
}
