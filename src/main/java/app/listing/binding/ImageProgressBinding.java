/*
 * Abstract binding base for a layout with two image views and a progress bar, which also holds a
 * FeatureItem and a selection listener. It declares no setters, so any code that sets mItem or
 * mListener assigns the public fields directly.
 */
package app.listing.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.editor.items.SelectionAdapter;
import app.feature.effect.FeatureItem;

public abstract class ImageProgressBinding extends ViewDataBinding {
    public static final int NONE = 0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightImage;
    @NonNull
    public final ProgressBar progressBar;
    public FeatureItem mItem;
    public SelectionAdapter.SelectionListener mListener;

    public ImageProgressBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatImageView leftImage, androidx.appcompat.widget.AppCompatImageView rightImage, ProgressBar progressBar) {
        super(_bindingComponent, _root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.progressBar = progressBar;
    }
}
