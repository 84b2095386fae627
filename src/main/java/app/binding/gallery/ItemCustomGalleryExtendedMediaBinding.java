/*
 * Binds one gallery Media to an image view. setMedia, or setVariable with 24, stores the media,
 * sets the 0x1 bit and requests a rebind. executeBindings swaps the bits out under the lock and
 * loads the media's content URI into the image. invalidateAll, called from the constructor, forces
 * the first load.
 */
package app.binding.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

import app.album.Media;
import app.binding.BindingAdaptersKt;

/**
 * Binding of item_custom_gallery_extended_media: one photo of the user gallery.
 */
public final class ItemCustomGalleryExtendedMediaBinding extends ViewDataBinding {

    @Nullable
    public Media media;

    @NonNull
    public final ImageView mediaImage;

    // 0x1 media, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ItemCustomGalleryExtendedMediaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root, whose tag is cleared, and 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemCustomGalleryExtendedMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        mediaImage = (ImageView) bindings[1];
        mediaImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemCustomGalleryExtendedMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_custom_gallery_extended_media, root, attachToRoot);
    }

    public void setMedia(@Nullable Media media) {
        this.media = media;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 24 is the variable id for media, the same id setVariable accepts.
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 24) {
            setMedia((Media) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed inside the lock, so a setMedia arriving during the load
        // marks a new pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no media, loadImage is still called, with a null URI.
            BindingAdaptersKt.loadImage(mediaImage, media != null ? media.getContentUri() : null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each setMedia.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
