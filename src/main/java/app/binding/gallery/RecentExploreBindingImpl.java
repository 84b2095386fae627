/*
 * Builds the recent-and-explore binding by finding its views by id and passing three of them to
 * the parent. Views receive no bound values, so executeBindings only resets the dirty flag.
 */
package app.binding.gallery;

import ai.prinolix.custom.ui.categories.CategoryViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velvenia.pictroEdit.R;

public final class RecentExploreBindingImpl extends RecentExploreBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 3 becomes recentTextView, 4 recentRecyclerView and 6 categoryRecyclerView; the
        // guide lines in 1 and 2 and exploreTv in 5 are mapped but get no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_guide_line, 1);
        sViewsWithIds.put(R.id.right_guide_line, 2);
        sViewsWithIds.put(R.id.recentTv, 3);
        sViewsWithIds.put(R.id.recentRv, 4);
        sViewsWithIds.put(R.id.exploreTv, 5);
        sViewsWithIds.put(R.id.categoryRv, 6);
    }
    // 待执行绑定的脏标记位
    public long mDirtyFlags = -1L;

    public RecentExploreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root ConstraintLayout in slot 0 and the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RecentExploreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void refreshList() {
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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
            // Bit 0x2 marks a full pass; requestRebind then schedules executeBindings, which
            // clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 44 expects a CategoryViewModel, so a value of another type throws ClassCastException,
        // while null passes. Other ids return false.
        if (44 == variableId) {
            CategoryViewModel viewModel = (CategoryViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
