/*
 * Base binding holding a root layout and an underline view as final references, both assigned from
 * the constructor, and it tracks no observable fields.
 */
package ucrop.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbBinding extends ViewDataBinding
{
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View underline;

    public ThumbBinding
    (
        final Object _bindingComponent,
        final View _root,
        final ConstraintLayout root,
        final View underline
    )
    {
        super( _bindingComponent, _root, 0 );
        this.root = root;
        this.underline = underline;
    }

}
