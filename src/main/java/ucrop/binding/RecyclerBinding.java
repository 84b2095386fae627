package ucrop.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding exposing only the recycler view, which is fixed at construction.
 */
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
        super( _root, 0, _bindingComponent );
        this.recyclerView = recyclerView;
    }
}
