package app.listing.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.velvenia.pictroEdit.R;

/**
 * Loading overlay binding with no variables. The view with id pbLoading sits at index 1, and only
 * the root frame at index 0 is kept as a field.
 */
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

    public LoadingBinding(@Nullable d_2 bindingComponent, @NonNull View view) {
        Object[] bindings = ViewDataBinding.p(bindingComponent, view, 2, null, viewIdMap);
        super(bindingComponent, view);
        mDirtyFlags = -1L;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        s();
    }

    @Override
    public final boolean q(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean v(int i, @Nullable Object obj) {
        return true;
    }
}
