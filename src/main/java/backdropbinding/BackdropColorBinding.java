/*
 * Data binding for the backdrop colour panel. The constructor maps the inflated tree into slots by
 * the ids in sViewsWithIds and keeps the single RecyclerView. The variable and bind hooks do
 * nothing, since the layout declares no variables.
 */
package backdropbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenia.pictroEdit.R;

/** Binding of fragment_backdrop_color: the colour list of the backdrop screen's colour panel (a list, no variables). */
public class BackdropColorBinding extends ViewDataBinding {
    /**
     * Maps view ids to slot indices; slot 0 is the root itself.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;

    public BackdropColorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private BackdropColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        recyclerView = (RecyclerView) bindings[1];
        // Clears the root's plain tag, then setRootTag marks the root with this binding so it can
        // be looked up later.
        root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static BackdropColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating through DataBindingUtil makes it create the binding for this layout, by way of
        // the constructor above.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_backdrop_color, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        // No bindings to redo, so this only schedules an empty pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is rejected and nothing changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
