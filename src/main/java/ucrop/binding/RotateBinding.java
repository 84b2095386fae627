/*
 * Base binding for the rotate control, holding its root layout, the scroll wheel, an icon and two
 * labels as final references from a subclass. The static inflate builds it from the crop rotate
 * layout with the default data binding component, and it tracks no observable fields.
 */
package ucrop.binding;

import ai.prinolix.photoeditor.ucrop.view.widget.HorizontalProgressWheelView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public abstract class RotateBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final HorizontalProgressWheelView scrollWheel;

    @NonNull
    public final AppCompatImageView rotateIcon;

    @NonNull
    public final TextView rotateLabel;

    @NonNull
    public final TextView resetLabel;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public RotateBinding
    (
        final Object _bindingComponent,
        final View _root,
        final ConstraintLayout root,
        final HorizontalProgressWheelView scrollWheel,
        final AppCompatImageView rotateIcon,
        final TextView rotateLabel,
        final TextView resetLabel
    )
    {
        super( _bindingComponent, _root, 0 );
        this.root = root;
        this.scrollWheel = scrollWheel;
        this.rotateIcon = rotateIcon;
        this.rotateLabel = rotateLabel;
        this.resetLabel = resetLabel;
    }

    @NonNull
    public static RotateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters and the caller adds the view, and a null root makes
        // attachToRoot irrelevant.
        return ViewDataBinding.inflateInternal( inflater, R.layout.crop_rotate, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }
}
