/*
 * Base binding that exposes a crop frame and its relative-layout root, both stored as passed. It
 * tracks no observable fields, and a subclass maps its layout's views into these two references.
 */
package ucrop.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CropFrameBinding extends ViewDataBinding
{
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final RelativeLayout root;

    public CropFrameBinding
    (
        final Object _bindingComponent,
        final View _root,
        final FrameLayout frame,
        final RelativeLayout root
    )
    {
        super( _bindingComponent, _root, 0 );
        this.frame = frame;
        this.root = root;
    }

}
