package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.velvenia.pictroEdit.R;

/**
 * No variables or expressions: q() observes nothing and g() only resets the dirty bits.
 */
public final class ToggleGroupBinding extends ToggleGroupBindingBase {
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.ViewIds.toggleButton, 1);
        viewsWithIds.put(R.ViewIds.btnText, 2);
        viewsWithIds.put(R.ViewIds.btnBackground, 3);
        viewsWithIds.put(R.ViewIds.btnBorder, 4);
    }

    public ToggleGroupBinding(@Nullable androidx.databinding.d_2 bindingComponent, @NonNull View view) {
        // Size 5 covers the root at 0, the toggle group at 1 and the three buttons at 2–4 from
        // viewsWithIds.
        Object[] bindings = ViewDataBinding.p(bindingComponent, view, 5, null, viewsWithIds);
        MaterialButton btnBackground = (MaterialButton) bindings[3];
        MaterialButton btnBorder = (MaterialButton) bindings[4];
        MaterialButton btnText = (MaterialButton) bindings[2];
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (MaterialButtonToggleGroup) bindings[1]);
        // The n() call at the end of the constructor overwrites this with the single bit 1.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag((Object) null);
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

    /**
     * Bit 1 stays set until g() runs, so l() reports pending work in between.
     */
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
