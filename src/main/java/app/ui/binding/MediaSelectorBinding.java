/*
 * Concrete binding for one selectable media item: it loads the item's file path into the image
 * view and forwards a tap on that view to the ResultCallback along with the current Media. Setters
 * mark bits in dirtyFlags and request a rebind. executeBindings reloads the image only when the
 * item changed or a full rebind is pending, and attaches the click listener only on a full rebind.
 * The callback is read when the tap happens, so changing it needs no view update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.BindingAdaptersKt;
import app.click.ClickPositionListener;
import com.velvenia.pictroEdit.R;
import events.ResultCallback;
import app.media.model.Media;

public final class MediaSelectorBinding extends ImageBinding implements ClickPositionListener.ItemClickHandler {
    @Nullable
    public static final SparseIntArray viewsIds = new SparseIntArray();
    /**
     * Bits: 0x1 editorState, 0x2 itemModel, 0x4 full rebind from invalidateAll.
     */
    public long dirtyFlags;

    @NonNull
    public final FrameLayout frameLayout;

    @Nullable
    public final ClickPositionListener clickListener;

    static
    {
        viewsIds.put(R.id.media_selector, 2);
    }

    public MediaSelectorBinding(@Nullable DataBindingComponent components, @NonNull View binding) {
        // Maps three slots once: slot 0 is the root FrameLayout and slot 1 the image view.
        this(components, binding, mapBindings(components, binding, 3, null, viewsIds));
    }

    // Receives the views mapped once by the public constructor.
    private MediaSelectorBinding(@Nullable DataBindingComponent components, @NonNull View binding, Object[] viewBindings) {
        super(components, binding, (ImageView) viewBindings[1]);
        dirtyFlags = -1L;
        this.imageView.setTag(null);
        this.frameLayout = (FrameLayout) viewBindings[0];
        this.frameLayout.setTag(null);
        binding.setTag(R.id.dataBinding, this);
        // Id 1 comes back as the position in onItemClick, which does not check it because this
        // binding has one listener.
        this.clickListener = new ClickPositionListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(int position) {
        ResultCallback resultCallback = this.editorState;
        Media media = this.itemModel;
        boolean validCallback = resultCallback != null;
        if (validCallback) {
            // The Media may be null when no item was set; it is passed to the callback as is.
            resultCallback.onResult(media);
        }
    }

    @Override
    public final void executeBindings()
    {
        long localDirtyFlags = 0L;
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = localDirtyFlags;
            localDirtyFlags = dirtyFlags;
        }
        Media itemModel = this.itemModel;

        // Example: setItemModel gives 0x2, so this mask (0x6) is nonzero and the image reloads,
        // but the 0x4 test fails and the listener is not reattached; setVariable with id 8 alone
        // gives 0x1 and neither step runs.
        long dirtyFlagsMask = localDirtyFlags & 0x0006L;
        String filePath = null;
        if ((dirtyFlagsMask != 0L) && (itemModel != null)) {
            filePath = itemModel.getPath();
        }

        if (dirtyFlagsMask != 0L) {
            // With a null item the path stays null and loadImage receives null.
            BindingAdaptersKt.loadImage(imageView, filePath, null);
        }
        if ((localDirtyFlags & 4) != 0) {
            imageView.setOnClickListener(this.clickListener);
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
            // Replaces all bits with 0x4, which both tests in executeBindings include, so the
            // first pass loads the image and sets the listener.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int position, Object object, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int index, @Nullable Object object) {
        boolean success = true;
        // Id 8 is the callback and id 23 the item; any other id returns false.
        if (8 == index) {
            editorState = (ResultCallback) object;
            synchronized (this) {
                dirtyFlags = (long) ((dirtyFlags | 1L));
            }
            notifyPropertyChanged(8);
            requestRebind();
        }
        else if (23 == index) {
            setItemModel((Media) object);
        } else {
            success = false;
        }
        return success;
    }

    public final void setItemModel(@Nullable Media object) {
        itemModel = object;
        synchronized (this)
        {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
}
