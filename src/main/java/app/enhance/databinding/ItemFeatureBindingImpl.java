/*
 * Concrete binding for the feature item. The constructor maps the layout into five slots, clears
 * the root ConstraintLayout's tag, tags the root with this binding, and invalidates it. There are
 * no variables or observed fields, so executeBindings only clears the flags, and
 * hasPendingBindings reports true only until that first pass.
 */
package app.enhance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velvenia.pictroEdit.R;

public final class ItemFeatureBindingImpl extends ItemFeatureBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.imageView, 1);
        VIEW_IDS.put(R.id.proIcon, 2);
        VIEW_IDS.put(R.id.titleText, 3);
        VIEW_IDS.put(R.id.superText, 4);
    }

    public ItemFeatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ItemFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is superText and slot 3 is titleText, passed in that order to match the base
        // constructor. Swapping them would put the two text views into the wrong fields.
        super(bindingComponent, root, (ShapeableImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        // Accepts every id without storing anything.
        return true;
    }
}
