/*
 * Binding for a loading layout with no variables, where executeBindings() only clears the dirty
 * flag. The root FrameLayout is kept as rootFrame, and the view with id pbLoading is mapped to
 * slot 1 through viewIdMap.
 */
package app.listing.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.velvenia.pictroEdit.R;

public final class LoadingBinding extends BaseViewBinding {
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;
    @NonNull
    public final FrameLayout rootFrame;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.pbLoading, 1);
    }

    public LoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view);
        // Two slots: 0 is the root frame and 1 is the pbLoading view found by id. Only slot 0 is
        // stored in a field.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdMap);
        // All bits first; invalidateAll() then sets it to 1, so one pass is pending until
        // executeBindings() clears it.
        mDirtyFlags = -1L;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
