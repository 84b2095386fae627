/*
 * Binds a layout that holds the carousel's RecyclerView, which mapBindings locates through the id
 * table at index 1. The layout has no bound expressions, so a rebind only clears the dirty flags.
 * setVariable accepts only id 5, which must be a carousel adapter. Construction maps the views,
 * tags the root with this binding and requests the first rebind.
 */
package app.ui.binding;

import app.carousel.binding.BaseCarouselBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CarouselListBinding extends BaseCarouselBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps the RecyclerView id to slot 1 of the mapped-view array. Slot 0 is the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvenia.pictroEdit.R.id.rvCarousel, 1);
    }

    public CarouselListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a two-entry view array built from the id table, with no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CarouselListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        final androidx.recyclerview.widget.RecyclerView bindingTmp1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding tag, so DataBindingUtil.getBinding
        // can find it from the view.
        root.setTag(com.velvenia.pictroEdit.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag and means a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An object passed with id 5 is cast to the adapter type, so any other type throws
        // ClassCastException. Every other id returns false.
        if (5 == variableId) {
            app.carousel.CarouselAdapter adapter = (app.carousel.CarouselAdapter) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x2L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
