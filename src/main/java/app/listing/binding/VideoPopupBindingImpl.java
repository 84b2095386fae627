/*
 * Concrete popup binding with no variables. The id table lets mapBindings find the popup's views,
 * and the constructor hands five of them to the base class; dirty flags are kept but drive no view
 * updates.
 */
package app.listing.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velvenia.pictroEdit.R;

public final class VideoPopupBindingImpl extends VideoPopupBinding  {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 9, with slot 0 the root layout; mapBindings fills
        // the ten-slot array from this table.
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.popupVideo, 2);
        sViewsWithIds.put(R.id.popupImage, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.popupImageOverlayText, 5);
        sViewsWithIds.put(R.id.tvInsideSlideItem, 6);
        sViewsWithIds.put(R.id.text_above_try_btn, 7);
        sViewsWithIds.put(R.id.text_above_try_btnn, 8);
        sViewsWithIds.put(R.id.btnTryNow, 9);
    }
    public long m_dirtyFlags = -1L;

    public VideoPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private VideoPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slot 9 as mainButton, 4 as leftImage, 3 as rightImage, 5 as cardView
        // and 2 as videoView.
        super(bindingComponent, root, ((com.google.android.material.button.MaterialButton) bindings[9]), ((android.widget.ImageView) bindings[4]), ((android.widget.ImageView) bindings[3]), ((androidx.cardview.widget.CardView) bindings[5]), ((android.widget.VideoView) bindings[2])
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit, set as the full refresh at construction.
            m_dirtyFlags = 0x1L;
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
            // Every id is reported as set, and the value is discarded.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags ends the pending state after one pass.
        synchronized(this) {
            m_dirtyFlags = 0;
        }
    }
}
