/*
 * Wraps a loading layout that shows a Lottie animation. The public constructor maps two slots from
 * the root view and hands the Lottie view to AnimationBaseBinding through a private constructor.
 * That private constructor clears the root's tag, registers the binding on the view and requests
 * one pass.
 */
package app.listing.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velvenia.pictroEdit.R;

/**
 * Loading animation binding with no variables. The Lottie view at index 1 comes from id
 * lottiePbLoading, and executeBindings() only clears the dirty flag.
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

    public LottieLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Delegating through this() lets mapBindings run before super(), which needs the Lottie
        // view as a constructor argument.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private LottieLoadingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LottieAnimationView) bindings[1]);
        // All bits first; invalidateAll() then narrows it to 1, and hasPendingBindings() stays
        // true until executeBindings() zeroes it.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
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
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
