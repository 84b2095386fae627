/*
 * Wraps the single-title view inflated for a preset category tab. The constructor finds the title
 * by its id and tags the root with this binding. There are no variables and no dirty state, so
 * every binding callback is empty or returns false.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

/**
 * Binding of preset_nav_tab: the custom view of one preset category tab (its title).
 */
public final class PresetNavTabBinding extends ViewDataBinding {
    /**
     * tabTitle is looked up by its id and stored in slot 1 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tabTitle, 1);
    }

    @NonNull
    public final TextView tabTitle;

    public PresetNavTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for tabTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PresetNavTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tabTitle = (TextView) bindings[1];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @NonNull
    public static PresetNavTabBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent and is not attached, so the caller must add the root
        // view to its container itself.
        return DataBindingUtil.inflate(inflater, R.layout.preset_nav_tab, null, false);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending because nothing is bound.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
