/*
 * Concrete binding for the carousel item. It locates the four id-mapped views, hands them to
 * CompareBinding and keeps a single dirty flag. It binds no variables, so a rebind only clears
 * that flag.
 */
package app.purchase.binding;

import ai.prinolix.photoeditor.custom.compare.CompareContainer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public final class CompareBindingImpl extends CompareBinding {

    // views with id
    @Nullable
    public final static SparseIntArray sViewsWithIds;

    // variables
    public long dirtyFlags = -1;

    static {

        sViewsWithIds = new SparseIntArray();

        // Each value is the view's slot in the array that mapBindings fills; slot 0 is the root
        // ConstraintLayout, which the layout tags rather than maps by id.
        sViewsWithIds.put(R.id.compareContainer, 1);
        sViewsWithIds.put(R.id.tvTag, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
    }

    public CompareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Object array of views which will be set up
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        5, null, sViewsWithIds));
    }

    private CompareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // The super argument order is container, description, tag, title, so slots 1, 4, 2 and 3
        // match the ids mapped above (tvDescription is 4, tvTag is 2).
        super(bindingComponent, root, (CompareContainer) views[1], (TextView) views[4], (TextView) views[2], (TextView) views[3]); // INITIALIZING DATA BINDING

        // Initializing Views
        ((ConstraintLayout) views[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it
        // later.
        root.setTag(R.id.dataBinding, this);

        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // the first executeBindings runs.
        invalidateAll();
        return;
    }

    //region binding
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing bindings only clears the pending
            // state.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with a single bit; any nonzero value counts as pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Returns true for every variable id without storing anything, so callers get no rejection for
     * unknown ids.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {

        // Nothing
        return true;
    }
    //endregion
}
