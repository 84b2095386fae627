/*
 * Builds the category screen binding by finding each view through its id in one pass over the
 * inflated tree, then hands the views to the parent constructor. The layout binds no expressions,
 * so the dirty flag only records that a pass was requested and executeBindings just clears it.
 */
package app.binding.gallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velvenia.pictroEdit.R;

public final class CategoryFragmentBindingImpl extends CategoryFragmentBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the array mapBindings fills, with slot 0 left for the
        // root ConstraintLayout. The guide lines take slots 1 and 2 but get no field, while
        // categoryRv in slot 3 becomes categoryRecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_guide_line, 1);
        sViewsWithIds.put(R.id.right_guide_line, 2);
        sViewsWithIds.put(R.id.categoryRv, 3);
        sViewsWithIds.put(R.id.resultTv, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.noInternetLL, 7);
        sViewsWithIds.put(R.id.retryButton, 8);
    }
    // 待执行绑定的脏标记位
    public long mDirtyFlags = -1L;

    public CategoryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must be one more than the highest slot used, here 8 for retryButton, so
        // nine slots are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private CategoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[8]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets DataBindingUtil.getBinding
        // find it from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding has no variable fields, and every id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }
}
