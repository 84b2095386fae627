package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenia.pictroEdit.R;

/**
 * Scroll view root at index 0 holding two labels and two lists. Nothing is bound; only views are
 * captured.
 */
public final class SolidGradientBinding extends SolidGradientBindingBase {
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.ViewIds.parentView, 1);
        viewsWithIds.put(R.ViewIds.labelSolid, 2);
        viewsWithIds.put(R.ViewIds.rvSolids, 3);
        viewsWithIds.put(R.ViewIds.labelGradient, 4);
        viewsWithIds.put(R.ViewIds.rvGradients, 5);
    }

    public SolidGradientBinding(@Nullable androidx.databinding.d_2 bindingComponent, @NonNull View view) {
        // Size 6 covers the root at 0 plus the five ids at 1–5.
        Object[] bindings = ViewDataBinding.p(bindingComponent, view, 6, null, viewsWithIds);
        AppCompatTextView labelGradient = (AppCompatTextView) bindings[4];
        AppCompatTextView labelSolid = (AppCompatTextView) bindings[2];
        ConstraintLayout parentView = (ConstraintLayout) bindings[1];
        // rvGradients at index 5 becomes gradientList and rvSolids at 3 becomes solidList. The
        // order follows the base constructor, not the indices.
        super(bindingComponent, view, (RecyclerView) bindings[5], (RecyclerView) bindings[3]);
        // The n() call at the end of the constructor replaces this with the single bit 1.
        this.dirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag((Object) null);
        view.setTag(R.ViewIds.dataBinding, this);
        n();
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        s();
    }

    @Override
    public final boolean q(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean v(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
