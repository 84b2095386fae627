/*
 * Binds a layout with a tab strip and a ViewPager2 that has no binding expressions, so its binding
 * methods do nothing beyond tracking whether a rebind is pending. The public constructor lets
 * mapBindings walk the view tree into a three-slot array. The private constructor casts slots 2
 * and 1 into the base class fields and registers itself on the root view before marking itself
 * dirty.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvenia.pictroEdit.R;

public final class EditorTabsBinding extends EditorTabsBindingBase {
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means a rebind is pending; zero means the views are up to date.
     */
    public long dirtyFlags;

    static {
        // Views without binding expressions, keyed by id, valued by their index in the bindings array
        viewsWithIds.put(R.id.editorTabs, 1);
        viewsWithIds.put(R.id.editorTabViewPager, 2);
    }

    public EditorTabsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: index 0 for the root, 1 and 2 for the ids listed in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    private EditorTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ViewPager2) bindings[2], (TabLayout) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root under the dataBinding tag key, so DataBindingUtil can
        // find the existing binding for the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // With no expressions to apply, the only work of a pass is clearing the pending bit.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered, so no field change can make this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
