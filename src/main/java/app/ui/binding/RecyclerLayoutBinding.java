/*
 * Binds a listing layout that has a native ad container and two lists but no variables, so it only
 * hands the mapped views to its base class. Invalidation just sets a flag that executeBindings
 * clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.velvenia.pictroEdit.R;

/**
 * Binding class for the recycler layout.
 */
public final class RecyclerLayoutBinding extends RecyclerPairBinding {

    @Nullable
    public static final SparseIntArray includedViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // The root ConstraintLayout is slot 0; the ad container, slider list and main list take
        // slots 1, 2 and 3 by id.
        includedViewsWithIds = new SparseIntArray();
        includedViewsWithIds.put(R.id.native_ad_view_container, 1);
        includedViewsWithIds.put(R.id.sliderRecyclerView, 2);
        includedViewsWithIds.put(R.id.recyclerView, 3);
    }

    public RecyclerLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, includedViewsWithIds));
    }

    private RecyclerLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View rootView, Object[] extras) {
        // Slot 3 becomes the primary list and slot 2, the slider, the secondary one, matching
        // RecyclerPairBinding's argument order of container, primary, secondary.
        super(bindingComponent, rootView, (FrameLayout) extras[1], (RecyclerView) extras[3], (RecyclerView) extras[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) extras[0];
        constraintLayout.setTag(null);

        rootView.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only records that a pass is due; no views depend on it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        switch (localFieldId) {
            default: {
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                break;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
