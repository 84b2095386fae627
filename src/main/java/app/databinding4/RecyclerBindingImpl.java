/*
 * Concrete binding for a FrameLayout root holding one list. With no variables or expressions, it
 * only maps the views, tags the root with itself and keeps one dirty bit for the framework's
 * rebind cycle.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenia.pictroEdit.R;

public final class RecyclerBindingImpl extends RecyclerBinding  {

    /**
     * The list's id maps to slot 1, and the root fills slot 0 of the two-slot array that
     * mapBindings builds.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv, 1);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout frameLayout;

    public RecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[1]
            );
        // Unlike the list, the root is not passed to the base class, so this class keeps it in its
        // own field.
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // This tag lets data binding find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the field's initial -1 with 1, so hasPendingBindings returns true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
