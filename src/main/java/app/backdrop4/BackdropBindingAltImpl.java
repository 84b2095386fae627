/*
 * Concrete binding for the stroke layout, locating views once and handing them to the parent's
 * fields. Pending work is tracked in a dirty-flag word guarded by this object's monitor. The
 * constructor ends with invalidateAll, which sets the word to 2 and schedules a rebind;
 * executeBindings later consumes that bit and enables both buttons. No variable is stored and no
 * field is observed, so after that first pass the word stays 0 unless invalidateAll is called
 * again.
 */
package app.backdrop4;

import ai.prinolix.photoeditor.backdrop.BackdropViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.velvenia.pictroEdit.R;

public final class BackdropBindingAltImpl extends BackdropBindingAlt {
    /**
     * Maps view ids to slots in the array mapBindings returns: the toggle button goes to slot 3
     * and the color button to slot 4.
     */
    public static final SparseIntArray viewIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2 before any
     * bind runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toggleButton, 3);
        viewIds.put(R.id.btnBackdropColor, 4);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because this layout has no observed fields that could change.
        return false;
    }

    public BackdropBindingAltImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root, slots 1 and 2 the two tagged buttons, slots 3 and 4 the
        // views listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    @Override
    public final boolean setVariable(int id, @Nullable Object value) {
        boolean result;
        // Only variable id 44 is reported as handled; the value is not stored, and any other id
        // returns false.
        if (44 == id) {
            result = true;
        } else {
            result = false;
        }
        return result;

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable BackdropViewModel viewModel) {
    }

    private BackdropBindingAltImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 2 becomes the primary button and slot 1 the secondary, the reverse of the shadow
        // binding's order.
        super(bindingComponent, root, (MaterialButton) objects[2], (MaterialButton) objects[1], (ConstraintLayout) objects[0], (MaterialButtonToggleGroup) objects[3]);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        rootLayout.setTag(null);
        // Tags the root with this binding so the data-binding runtime can find the binding from
        // its view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        boolean primarybtn = false;
        boolean secodaryBtn = false;
        long dirtyFlags;
        synchronized (this) {
            // The word is copied and cleared under the lock, so a change made during binding sets
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Example: after invalidateAll the word is 2, and 2 & 2 = 2, so both buttons are enabled;
        // with a word of 0 neither button is touched.
        if ((dirtyFlags & 2) != 0) {
            primarybtn = true;
            secodaryBtn = true;
        }

        if (primarybtn) {
            primaryButton.setEnabled(secodaryBtn);
            secondaryButton.setEnabled(secodaryBtn);
        }
    }
}
