/*
 * Concrete binding with no variables and no bound expressions: the constructor maps the single
 * root FrameLayout, tags the root view with this binding and marks itself dirty, and
 * executeBindings only clears that mark.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velvenia.pictroEdit.R;

public final class FrameBinding extends ContentSimpleHomeBinding {
    public long dirtyFlags;

    @NonNull
    public final FrameLayout frameLayout;

    public FrameBinding(@Nullable DataBindingComponent componentContext, @NonNull View binding) {
        super(binding, componentContext);
        // One slot, index 0, holds the root FrameLayout, so no include table or id map is passed.
        Object[] viewBindings = mapBindings(componentContext, binding, 1, null, null);
        dirtyFlags = -1L;
        this.frameLayout = (FrameLayout) viewBindings[0];
        this.frameLayout.setTag(null);
        binding.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1, replacing the -1 written above, so hasPendingBindings reports true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int position, Object object, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int index, @Nullable Object object) {
        // Returns true for any id and stores nothing, so setting a variable never reports failure
        // here.
        return true;
    }
}
