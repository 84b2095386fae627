/*
 * Binding for the filter image item. It finds the root FrameLayout and the id-mapped image view,
 * keeps the frame layout as its only public view and binds no variables. A rebind therefore just
 * clears its single dirty flag. It extends ViewDataBinding directly rather than an abstract layout
 * binding.
 */
package app.purchase.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public final class FilterImageBindingImpl extends ViewDataBinding {

    // views with id
    @Nullable
    public final static SparseIntArray sViewsWithIds;

    // variables
    public long dirtyFlags = -1;

    // views
    @NonNull
    public final FrameLayout frameLayout;

    static {

        sViewsWithIds = new SparseIntArray();

        // Slot 1 receives the view with id imgFilters; slot 0 is the root, which the layout tags.
        sViewsWithIds.put(R.id.imgFilters, 1);
    }

    public FilterImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Object array of views which will be set up
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        2, null, sViewsWithIds));
    }

    private FilterImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Zero observable-field slots, because nothing here is observed.
        super(bindingComponent, root, 0); // INITIALIZING DATA BINDING

        // Initializing Views
        final ImageView image = (ImageView) views[1];
        // The cast needs the layout root to be a FrameLayout; any other root type throws
        // ClassCastException.
        frameLayout = (FrameLayout) views[0];
        frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Sets the pending bit and schedules a rebind; executeBindings then only clears it.
        invalidateAll();
        return;
    }

    //region binding
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending, so this single bit is enough for
            // hasPendingBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {

        // Nothing
        return true;
    }
    //endregion
}
