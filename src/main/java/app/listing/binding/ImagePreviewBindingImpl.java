/*
 * Concrete preview binding that draws one FeatureItem as a thumbnail in an image view inside a
 * frame. Id 23 in setVariable stores the item and sets dirty bit 0x1, and invalidateAll sets 0x4.
 * executeBindings passes the item to the thumbnail adapter whenever either bit is set.
 */
package app.listing.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class ImagePreviewBindingImpl extends ImagePreviewBinding  {
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    public long m_dirtyFlags = -1L;

    public ImagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: 0 is the root frame and 1 is the image view; no id table is passed
        // because neither view is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            m_dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (m_dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            // The field is assigned directly rather than through a setter, and is followed by the
            // same dirty-bit, notify and rebind steps a setter would take.
            this.mItem = (app.feature.effect.FeatureItem) variable;
            synchronized(this) {
                m_dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(23);
            super.requestRebind();
        }
        else if (39 == variableId) {
            // accepted but not used by this layout
            app.editor.items.SelectionAdapter adapter = (app.editor.items.SelectionAdapter) variable;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = m_dirtyFlags;
            m_dirtyFlags = 0;
        }
        app.feature.effect.FeatureItem item = mItem;

        // Mask 0x5 is the item bit or the full-refresh bit. A null item is passed through
        // unchanged, so the adapter decides what an empty preview shows.
        if ((dirtyFlags & 0x5L) != 0) {
            thumbnail.ThumbnailBindingAdapter.setFeatureThumbnail(this.mboundView1, item);
        }
    }
}
