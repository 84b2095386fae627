package app.listing.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import app.ads.binding.AdLayoutBinding;
import com.velvenia.pictroEdit.R;

/**
 * Binding with no variables. g() only clears the dirty flag, so no view is ever updated from data.
 */
public final class ErrorViewBinding extends AdLayoutBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Indices 1 to 5 follow the root at index 0, which the constructor reads as the
        // ConstraintLayout. The count 6 passed below covers all six.
        sparseIntArray.put(R.id.errorOverlayImage, 1);
        sViewsWithIds.put(R.id.closeIcon, 2);
        sViewsWithIds.put(R.id.errorOopsMessage, 3);
        sViewsWithIds.put(R.id.errorMessage, 4);
        sViewsWithIds.put(R.id.secondaryMsg, 5);
    }

    public ErrorViewBinding(@Nullable d_2 bindingComponent, @NonNull View view) {
        Object[] bindings = ViewDataBinding.p(bindingComponent, view, 6, null, sViewsWithIds);
        super(bindingComponent, view);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
