/*
 * Binds a gallery media tile made of a root FrameLayout, an image, a selector icon, a download
 * icon and a progress container. It has no variables and no bound expressions, so a rebind only
 * clears its dirty flags. Its real work is mapping the four child views by id into the typed
 * fields of its parent class. Construction maps the views, tags the root with this binding and
 * requests the first rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MediaDownloadItemBinding extends MediaItemBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    static {
        // Registers four ids at slots 1 to 4. Slot 0 is the root FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvenia.pictroEdit.R.id.ivImage, 1);
        sViewsWithIds.put(com.velvenia.pictroEdit.R.id.media_selector, 2);
        sViewsWithIds.put(com.velvenia.pictroEdit.R.id.media_download, 3);
        sViewsWithIds.put(com.velvenia.pictroEdit.R.id.progress_bar, 4);
    }

    public MediaDownloadItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MediaDownloadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 1, 3, 2, 4 to match the parent's parameter order. ivImage
        // gets slot 1, mediaDownload gets slot 3 (media_download), mediaSelector gets slot 2
        // (media_selector) and progressBar gets slot 4.
        super(bindingComponent, root, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[2], (android.widget.FrameLayout) bindings[4]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(com.velvenia.pictroEdit.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full refresh.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags, because the layout has nothing to assign.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
