/*
 * Concrete binding for a layout whose root is a FrameLayout and which has no variables or
 * expressions. mapBindings with one slot and no includes or id map returns only the root, which
 * becomes container. The only state is a refresh bit that invalidateAll sets and executeBindings
 * clears.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public final class SingleFrameBinding extends FrameLayoutBinding {
    public long mDirtyFlags;

    public SingleFrameBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, (FrameLayout) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        // Set after the parent constructor; invalidateAll then replaces -1 with bit 1 and
        // schedules the first pass.
        this.mDirtyFlags = -1L;
        this.container.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }
}
