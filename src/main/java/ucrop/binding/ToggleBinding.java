/*
 * Base binding for the flip control, holding two image views and two buttons as final references
 * from a subclass, with a static inflate that builds it from the crop flip layout.
 */
package ucrop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

import com.google.android.material.button.MaterialButton;

public abstract class ToggleBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final AppCompatImageView stateIcon;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order is iconView, firstButton, secondButton, stateIcon. Both pairs share a
     * type, so swapped arguments silently swap the fields instead of failing a cast.
     */
    public ToggleBinding
    (
        final Object _bindingComponent,
        final View _root,
        final AppCompatImageView iconView,
        final MaterialButton firstButton,
        final MaterialButton secondButton,
        final AppCompatImageView stateIcon
    )
    {
        super( _bindingComponent, _root, 0 );
        this.iconView = iconView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.stateIcon = stateIcon;
    }

    @NonNull
    public static ToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Uses the default data binding component, and when root is null attachToRoot is ignored.
        return ViewDataBinding.inflateInternal( inflater, R.layout.crop_flip, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }
}
