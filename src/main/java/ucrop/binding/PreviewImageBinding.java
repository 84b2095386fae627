/*
 * Base binding holding an image view plus public state and callbacks fields. Assigning those
 * fields directly sets no dirty bit and requests no rebind, and only a subclass's setters can do
 * that.
 */
package ucrop.binding;

import ai.prinolix.photoeditor.ucrop.CropEffectAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import evdalin.EvdaLinItem;

public abstract class PreviewImageBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;

    @NonNull
    public final AppCompatImageView imageView;

    public EvdaLinItem state;

    public CropEffectAdapter.SelectionListener callbacks;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public PreviewImageBinding
    (
            final Object _bindingComponent,
            final View _root,
            final AppCompatImageView imageView
    )
    {
        super( _bindingComponent, _root, 0 );
        this.imageView = imageView;
    }

}
