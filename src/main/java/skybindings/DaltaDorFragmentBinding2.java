/*
 * Maps the inflated sky list layout into two slots, the root at 0 and the list at 1, and hands the
 * list to the parent binding.
 */
package skybindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenia.pictroEdit.R;

/** sky_feature_fragment as the mapper inflates it. */
public class DaltaDorFragmentBinding2 extends SkyFeatureFragmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public DaltaDorFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DaltaDorFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared and then set to this binding so it can be found from the view;
        // invalidateAll then asks for a first pass.
        setRootTag(root);
        invalidateAll();
    }
}
