/*
 * Concrete toggle binding with no variables: it finds the toggle group and its two buttons by id
 * and keeps the dirty-flag bookkeeping, which drives no view updates.
 */
package app.listing.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velvenia.pictroEdit.R;

public final class ToolToggleBindingImpl extends ToolToggleBinding  {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All three views have ids but no expressions, so they are mapped by id into slots 1 to 3,
        // with slot 0 the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.materialButtonToggleGroup, 1);
        sViewsWithIds.put(R.id.btnErase, 2);
        sViewsWithIds.put(R.id.btnDraw, 3);
    }
    public long m_dirtyFlags = -1L;

    public ToolToggleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ToolToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes firstButton, slot 2 secondButton and slot 1 the toggle group.
        super(bindingComponent, root, ((com.google.android.material.button.MaterialButton) bindings[3]), ((com.google.android.material.button.MaterialButton) bindings[2]), ((com.google.android.material.button.MaterialButtonToggleGroup) bindings[1])
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            m_dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (m_dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value or marking anything dirty.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, so hasPendingBindings reports false afterwards; no view is
        // updated.
        synchronized(this) {
            m_dirtyFlags = 0;
        }
    }
}
