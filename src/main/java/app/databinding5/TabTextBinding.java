package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

/**
 * Two-view binding: the container is the root at index 0, and the label is found by id at index 1.
 */
public final class TabTextBinding extends TabTextBindingBase {
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.ViewIds.tabTextView, 1);
    }

    public TabTextBinding(@Nullable androidx.databinding.d_2 bindingComponent, @NonNull View view) {
        // Size 2 covers indices 0 and 1 only, so adding an id to viewsWithIds needs a larger size.
        Object[] bindings = ViewDataBinding.p(bindingComponent, view, 2, null, viewsWithIds);
        super(bindingComponent, view, (LinearLayoutCompat) bindings[0], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.tabContainer.setTag((Object) null);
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
     * Marks the single dirty bit 1. With nothing bound, the next g() only clears it.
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
