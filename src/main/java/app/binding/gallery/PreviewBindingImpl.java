/*
 * Finds the preview screen's views by id in one mapBindings pass and hands six of them to the
 * parent constructor. No expression writes to a view, so rebinding only clears mDirtyFlags, and
 * setVariable recognises ids 23 and 44 by casting the value.
 */
package app.binding.gallery;

import ai.prinolix.custom.data.models.PhotoBO;
import ai.prinolix.custom.ui.preview.PreviewViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velvenia.pictroEdit.R;

public final class PreviewBindingImpl extends PreviewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot mapping: btnRetry 9 becomes retryButton, btnUse 5 useButton, groupError 6
        // errorGroup, groupPreview 3 previewGroup, ivPreview 4 previewImage and pbLoading 2
        // loadingProgress; slots 1, 7 and 8 get no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnPebble, 1);
        sViewsWithIds.put(R.id.pbLoading, 2);
        sViewsWithIds.put(R.id.groupPreview, 3);
        sViewsWithIds.put(R.id.ivPreview, 4);
        sViewsWithIds.put(R.id.btnUse, 5);
        sViewsWithIds.put(R.id.groupError, 6);
        sViewsWithIds.put(R.id.ivError, 7);
        sViewsWithIds.put(R.id.tvError, 8);
        sViewsWithIds.put(R.id.btnRetry, 9);
    }
    // 待执行绑定的脏标记位
    public long mDirtyFlags = -1L;

    public PreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root in slot 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.ImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void showPreview() {
    }
    @Override
    public final void showError() {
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
            // Bit 0x4 marks a full pass requested from the constructor or a caller.
            mDirtyFlags = 0x4L;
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
        // Id 23 must carry a PhotoBO and id 44 a PreviewViewModel, or the cast throws
        // ClassCastException; null passes either cast. Both ids return true and other ids return
        // false.
        if (23 == variableId) {
            PhotoBO photoBO = (PhotoBO) variable;
        }
        else if (44 == variableId) {
            PreviewViewModel viewModel = (PreviewViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
