/*
 * Binds a layout that consists of a ConstraintLayout root alone. It maps the root into a one-slot
 * array, stores it as rootLayout, registers itself on the root and marks itself dirty. A rebind
 * then only clears the flag, because there is nothing to set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public final class ConstraintBindingImpl extends ConstraintBinding {

    public long dirtyFlags = -1L;

    public ConstraintBindingImpl(@Nullable DataBindingComponent DataBindingComponent, @NonNull View root) {
        // With a size of 1 and no id map, slot 0 holds the root. The root must be a
        // ConstraintLayout, or this cast throws.
        super(DataBindingComponent, root, (ConstraintLayout) ViewDataBinding.mapBindings(DataBindingComponent, root, 1, null, null)[0]);

        ConstraintLayout ConstraintLayout = (ConstraintLayout) rootLayout;
        ConstraintLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Sets the flag to 1 and schedules a rebind; executeBindings then resets the flag to 0.
        invalidateAll();

    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
