/*
 * Binds a card layout that holds a title and a call-to-action view, with no variables and no
 * observed data. The constructor maps the tagged views into a four-slot array, hands two of them
 * to the base class, registers itself on the root view and marks itself dirty. A later
 * executeBindings only clears that dirty state, because no values are ever written to the views.
 */
package ads.view;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public final class CallToActionCardBinding extends AdCardBinding {
    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slot 0 is the root
     * ConstraintLayout, so the ids start at slot 1 and the array size is 4.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.cardView, 1);
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.btnCallToAction, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings sets the flags to 0.
     */
    public long dirtyFlags = -1L;

    public CallToActionCardBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    /**
     * The casts depend on the slot numbers above: slot 3 (btnCallToAction) becomes primaryView and
     * slot 2 (tvTitle) becomes secondaryView. Slot 1 (cardView) is mapped but not kept in a field.
     */
    private CallToActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (View) bindings[3],
            (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the data binding library return this instance
        // for that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Clears the dirty flags; this layout has nothing to bind.
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    // Reports whether bindings are pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
