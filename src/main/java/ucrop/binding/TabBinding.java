/*
 * Base binding for a tab item that holds its icon, container and text views, with a static inflate
 * that builds it from the crop tab item layout.
 */
package ucrop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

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

    /**
     * The parameter order is icon, container, text, and subclasses must pass their slots in that
     * order.
     */
    public TabBinding
    (
        final Object _bindingComponent,
        final View _root,
        final AppCompatImageView tabIcon,
        final ConstraintLayout tabContainer,
        final AppCompatTextView tabText
    )
    {
        super( _bindingComponent, _root, 0 );
        this.tabIcon = tabIcon;
        this.tabContainer = tabContainer;
        this.tabText = tabText;
    }

    @NonNull
    public static TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Uses the default data binding component. With attachToRoot false the returned root is
        // not added to root, which then only supplies layout parameters.
        return ViewDataBinding.inflateInternal( inflater, R.layout.crop_tab_item, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }
}
