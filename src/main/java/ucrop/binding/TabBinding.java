package ucrop.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TabBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;

    @NonNull
    public final AppCompatImageView tabIcon;

    @NonNull
    public final ConstraintLayout tabContainer;

    @NonNull
    public final AppCompatTextView tabText;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public TabBinding
    (
        final Object _bindingComponent,
        final View _root,
        final AppCompatImageView tabIcon,
        final ConstraintLayout tabContainer,
        final AppCompatTextView tabText
    )
    {
        super( _root, 0, _bindingComponent );
        this.tabIcon = tabIcon;
        this.tabContainer = tabContainer;
        this.tabText = tabText;
    }

}
