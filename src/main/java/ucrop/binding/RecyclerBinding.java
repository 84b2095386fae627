/*
 * Base binding exposing a single recycler view, with a static inflate that builds it from the crop
 * recycler layout.
 */
package ucrop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;

    @NonNull
    public final RecyclerView recyclerView;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public RecyclerBinding
    (
        final Object _bindingComponent,
        final View _root,
        final RecyclerView recyclerView
    )
    {
        super( _bindingComponent, _root, 0 );
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Uses the default data binding component. If root is null, attachToRoot has no effect and
        // the caller must add the returned root view itself.
        return ViewDataBinding.inflateInternal( inflater, R.layout.crop_recycler, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }
}
