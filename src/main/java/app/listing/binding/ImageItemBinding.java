/*
 * Abstract binding base that only carries a FeatureItem field; it declares no views or setters and
 * observes no fields.
 */
package app.listing.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feature.effect.FeatureItem;

public abstract class ImageItemBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public FeatureItem mItem;

    public ImageItemBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
