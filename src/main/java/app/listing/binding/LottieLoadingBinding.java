package app.listing.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.airbnb.lottie.LottieAnimationView;
import com.velvenia.pictroEdit.R;

/**
 * Loading animation binding with no variables. The Lottie view at index 1 comes from id
 * lottiePbLoading, and g() only clears the dirty flag.
 */
public final class LottieLoadingBinding extends AnimationBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.lottiePbLoading, 1);
    }

    public LottieLoadingBinding(@Nullable d_2 bindingComponent, @NonNull View view) {
        Object[] bindings = ViewDataBinding.p(bindingComponent, view, 2, null, sViewsWithIds);
        super(bindingComponent, view, (LottieAnimationView) bindings[1]);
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
