/*
 * Locates the progress bar and retry button by id within the loading row and passes them to the
 * parent. With no bound expressions, rebinding only clears the dirty flag, so hasPendingBindings
 * is true just between invalidateAll and the next executeBindings.
 */
package app.binding.gallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velvenia.pictroEdit.R;

public final class LoadingRetryBindingImpl extends LoadingRetryBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 feed the constructor's progressBar and retryButton arguments; slot 0 is
        // the root ConstraintLayout, hence three slots in mapBindings.
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.retryButton, 2);
    }
    // 待执行绑定的脏标记位
    public long mDirtyFlags = -1L;

    public LoadingRetryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LoadingRetryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.ProgressBar) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks a pending pass and schedules it through requestRebind; the pass itself changes no
        // view.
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
        // Any variable id is reported as accepted, since this binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }
}
