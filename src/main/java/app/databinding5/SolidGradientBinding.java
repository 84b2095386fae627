/*
 * Binds the solid and gradient color lists layout, whose root is a ScrollView and which has no
 * binding expressions. mapBindings fills six slots from viewsWithIds, and only the two
 * RecyclerViews are kept in the base: rvGradients from slot 5 and rvSolids from slot 3. The
 * remaining methods only track one pending-rebind bit.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenia.pictroEdit.R;

public final class SolidGradientBinding extends SolidGradientBindingBase {
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // parentView and the two labels take slots 1, 2 and 4 but are not passed to the base, so
        // no field refers to them.
        viewsWithIds.put(R.id.parentView, 1);
        viewsWithIds.put(R.id.labelSolid, 2);
        viewsWithIds.put(R.id.rvSolids, 3);
        viewsWithIds.put(R.id.labelGradient, 4);
        viewsWithIds.put(R.id.rvGradients, 5);
    }

    public SolidGradientBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewsWithIds));
    }

    private SolidGradientBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base takes the gradient list first, so slot 5 is passed before slot 3.
        super(bindingComponent, view, (RecyclerView) bindings[5], (RecyclerView) bindings[3]);
        // The invalidateAll() call at the end of the constructor replaces this with the single bit 1.
        this.dirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // No expressions to apply; the pass only clears the pending bit.
        synchronized (this) {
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
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
