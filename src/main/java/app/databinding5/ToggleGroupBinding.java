/*
 * Binds a layout with a ConstraintLayout root, a MaterialButtonToggleGroup and three more id
 * views, with no binding expressions. mapBindings fills five slots from viewsWithIds, and the
 * private constructor keeps only the root and the toggle group in the base. The other methods only
 * track one pending-rebind bit.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.velvenia.pictroEdit.R;

public final class ToggleGroupBinding extends ToggleGroupBindingBase {
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Only toggleButton in slot 1 reaches the base, as toggleGroup; btnText, btnBackground and
        // btnBorder fill slots 2 to 4 and no field keeps them.
        viewsWithIds.put(R.id.toggleButton, 1);
        viewsWithIds.put(R.id.btnText, 2);
        viewsWithIds.put(R.id.btnBackground, 3);
        viewsWithIds.put(R.id.btnBorder, 4);
    }

    public ToggleGroupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewsWithIds));
    }

    private ToggleGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root, stored as rootLayout.
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (MaterialButtonToggleGroup) bindings[1]);
        // The invalidateAll() call at the end of the constructor overwrites this with the single bit 1.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag((Object) null);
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
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
