/*
 * Binds the dummy ad layout, which has a root ConstraintLayout, a card, a title and an ad tag,
 * with no variables and no observed data. The constructor maps four slots, passes three of them to
 * the base class, registers itself on the root and marks itself dirty. executeBindings then only
 * clears that dirty state, because nothing is written to the views.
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

public final class DummyAdBinding extends DummyAdBaseBinding {
    /**
     * Maps view ids to slots 1 to 3; slot 0 is the root, so mapBindings is given a size of 4.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.cardView, 1);
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.ad_tag, 3);
    }

    /**
     * Every bit is set at first, so the binding stays pending until executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    public DummyAdBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private DummyAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (ad_tag) becomes headerView, slot 0 (the root ConstraintLayout) becomes
        // contentLayout, and slot 2 (tvTitle) becomes footerView. Slot 1 (cardView) is mapped but
        // not kept.
        super(bindingComponent, root,
            (View) bindings[3],
            (ConstraintLayout) bindings[0],
            (View) bindings[2]);
        // Clears the binding tag that marked the root for mapping, now that it has been read.
        this.contentLayout.setTag(null);
        // Lets the data binding library look this instance up from the root view.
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
