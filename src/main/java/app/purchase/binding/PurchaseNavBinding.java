/*
 * Binds a layout that has no variables or expressions: it only maps the root FrameLayout and the
 * nav host view, and each rebind pass just clears its single dirty bit.
 */
package app.purchase.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velvenia.pictroEdit.R;

public final class PurchaseNavBinding extends PurchaseBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // The nav host gets slot 1 so mapBindings can locate it, though no field keeps it, while
        // the root takes slot 0.
        sViewsWithIds.put(R.id.purchase_nav_host, 1);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout container;
    
    public PurchaseNavBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PurchaseNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, standing for a full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected final void executeBindings() {
        // Clearing the flag is all a pass does, so hasPendingBindings turns false after the first
        // pass and no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
