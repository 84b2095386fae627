/*
 * Binds the font picker layout, which has a category list, a divider and a font list but no
 * binding expressions. mapBindings fills a four-slot array from the ids in viewsWithIds. The
 * private constructor hands slots 2, 1 and 3 to the base as divider, category list and font list.
 * The rest only tracks a single pending-rebind bit.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenia.pictroEdit.R;

public final class FontListBinding extends FontListBindingBase {
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slot numbers must match the casts in the private constructor: fontCategory at 1 becomes
        // categoryList, dividerView at 2 stays a plain View, fonts at 3 becomes fontList.
        viewsWithIds.put(R.id.fontCategory, 1);
        viewsWithIds.put(R.id.dividerView, 2);
        viewsWithIds.put(R.id.fonts, 3);
    }

    public FontListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewsWithIds));
    }

    private FontListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (View) bindings[2], (RecyclerView) bindings[1], (RecyclerView) bindings[3]);
        // Overwritten straight away by invalidateAll, which sets the single bit 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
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
        // Returns false because this layout observes nothing.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports success for any id even though there are no variables to store.
        return true;
    }
}
