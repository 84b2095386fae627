/*
 * Keeps a single photo view in step with its PhotoItem: setItem stores the item, sets bit 0x1 and
 * requests a rebind, and executeBindings then loads the item's image URL into the view. The root
 * view is the ShapeableImageView itself.
 */
package app.binding.gallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velvenia.pictroEdit.R;

import recent.PhotoItem;

/**
 * {@link PhotoItemBinding} 的实现：数据变化时把照片地址加载到 ImageView。
 */
public final class PhotoItemBindingImpl extends PhotoItemBinding  {

    // 待执行绑定的脏标记位
    public long mDirtyFlags = -1L;

    public PhotoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root view is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private PhotoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (com.google.android.material.imageview.ShapeableImageView) bindings[0]
            );
        this.photoImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotoItem item = this.item;
        java.lang.String itemImageUrl = null;

        // Bit 0x1 means a new item and 0x2 a full pass from invalidateAll; either one reloads.
        // Example: setItem(null) sets 0x1, 0x1 & 0x3 is nonzero, and loadImage receives a null
        // URL.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemImageUrl = item.getImageUrl();
                }
                app.binding.BindingAdaptersKt.loadImage(this.photoImage, itemImageUrl, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 is the item variable; other ids return false so the caller knows this layout has
        // no such variable.
        if (23 == variableId) {
            setItem((PhotoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable PhotoItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 23 to observers of this binding before scheduling the rebind.
        notifyPropertyChanged(23);
        requestRebind();
    }
}
