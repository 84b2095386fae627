/*
 * Exposes a single ImageView to callers. It declares no variables and passes a field count of
 * zero, so a subclass only finds the view and hands it in.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    public static final int UNSET_ID = 0;

    @NonNull
    public final ImageView imageView;

    public ImageBinding(Object DataBindingComponent, View root, ImageView imageView) {
        super(DataBindingComponent, root, UNSET_ID);

        this.imageView = imageView;
    }

}
