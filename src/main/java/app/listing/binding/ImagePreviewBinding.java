/*
 * Abstract binding base holding the FeatureItem a preview layout shows; subclasses assign mItem
 * and render it.
 */
package app.listing.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feature.effect.FeatureItem;

public abstract class ImagePreviewBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public FeatureItem mItem;

    public ImagePreviewBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
