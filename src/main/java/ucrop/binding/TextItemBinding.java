/*
 * Base binding holding a text view plus public state and callbacks fields. Plain assignment to
 * those fields sets no dirty bit, so ClickableTextBinding routes changes through setVariable and
 * setCallbacks to make a rebind follow.
 */
package ucrop.binding;

import ai.prinolix.photoeditor.ucrop.CropEffectAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import evdalin.EvdaLinItem;

public abstract class TextItemBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;

    @NonNull
    public final AppCompatTextView textView;

    public EvdaLinItem state;

    public CropEffectAdapter.SelectionListener callbacks;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public TextItemBinding
    (
        final Object _bindingComponent,
        final View _root,
        final AppCompatTextView textView
    )
    {
        super( _bindingComponent, _root, 0 );
        this.textView = textView;
    }

}
