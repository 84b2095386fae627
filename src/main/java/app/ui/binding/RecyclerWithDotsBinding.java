/*
 * Concrete slider binding with no variables or bound expressions: it only maps views and tracks a
 * single refresh bit. mapBindings fills a 3-slot array in which index 0 is the root FrameLayout
 * and DEFAULT_ID2 places the RecyclerView at 1 and the dots LinearLayout at 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenia.pictroEdit.R;

public final class RecyclerWithDotsBinding extends RecyclerDotsBinding {
    @Nullable
    public static final SparseIntArray DEFAULT_ID2;

    static {
        DEFAULT_ID2 = new SparseIntArray();
        DEFAULT_ID2.put(R.id.recyclerView, 1);
        DEFAULT_ID2.put(R.id.llDots, 2);
    }

    @NonNull
    public final FrameLayout dotsContainer;
    public long mDirtyFlags;

    public RecyclerWithDotsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, DEFAULT_ID2));
    }

    private RecyclerWithDotsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Index 2 goes to dotsLayout and index 1 to recyclerView, in the argument order the parent
        // constructor declares.
        super(component, root, ((LinearLayout) bindings[2]),
                ((RecyclerView) bindings[1]));
        this.mDirtyFlags = -1L;
        this.dotsContainer = (FrameLayout) bindings[0];
        this.dotsContainer.setTag((Object) null);
        // Tags the root with this binding so binding lookups on the view return it.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the initial -1 with bit 1 and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so a pass only clears the flags.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }
}
