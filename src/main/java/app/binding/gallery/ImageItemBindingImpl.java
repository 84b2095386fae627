/*
 * Fills an image tile from an ItemState: executeBindings loads the image URL into the first
 * ImageView, shows the second ImageView only for premium items and wires a click listener. Setters
 * record which input changed in mDirtyFlags and request a rebind, and executeBindings reads and
 * clears those bits under the same lock. Clicks reach _internalCallbackOnClick, which passes the
 * current state to the handler.
 */
package app.binding.gallery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velvenia.pictroEdit.R;

import app.binding.BindingAdaptersKt;
import callback.OnClickListener;
import app.google.nav.ItemClickHandler;
import items.ItemState;

public final class ImageItemBindingImpl extends ImageItemBinding implements OnClickListener.Listener {

    // 待执行绑定的脏标记位
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final ImageView mboundView2;
    @Nullable
    public final OnClickListener mClickListener;

    public ImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots with no id table: the root FrameLayout and both ImageViews are found through
        // the binding tags the layout places on them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener receives this binding and id 1; this class implements its Listener
        // callback, so taps end in _internalCallbackOnClick.
        this.mClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int position) {
        // Fields are read at click time, so a handler or state set after binding is used without
        // rebinding; with no handler the tap is dropped, while a null state is still passed on.
        ItemClickHandler clickHandler = this.clickHandler;
        ItemState itemState = this.itemState;

        if (clickHandler != null) {
            clickHandler.onItemClick(itemState);
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemStateSelected = false;
        java.lang.String itemStateImageUrl = null;
        ItemState itemState = this.itemState;

        // Bit 0x2 marks a new itemState and 0x4 a full pass. Example: setItemState sets 0x2, 0x2 &
        // 0x6 is nonzero, so image and badge refresh; a null state loads a null URL and hides the
        // badge.
        if ((dirtyFlags & 0x6L) != 0) {
            if (itemState != null) {
                itemStateSelected = itemState.isPremium();
                itemStateImageUrl = itemState.getImageUrl();
            }
            BindingAdaptersKt.loadImage(this.mboundView1, itemStateImageUrl, null);
            BindingAdaptersKt.setVisible(this.mboundView2, itemStateSelected);
        }
        // Only a full pass sets the listener, because the same listener object serves for this
        // binding's life; bit 0x1 from setClickHandler triggers nothing here.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(this.mClickListener);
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
            mDirtyFlags = 0x4L;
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
        if (8 == variableId) {
            setClickHandler((ItemClickHandler) variable);
        }
        else if (34 == variableId) {
            setItemState((ItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickHandler(@Nullable ItemClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public final void setItemState(@Nullable ItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }
}
