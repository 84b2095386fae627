/*
 * Concrete binding for the shadow layout, locating views once and handing them to the parent's
 * fields. Pending work is tracked in a dirty-flag word guarded by this object's monitor.
 * Construction ends with invalidateAll, setting the word to 2 and scheduling a rebind, and
 * executeBindings then consumes bit 2 by enabling both buttons. With no stored variable and no
 * observed field, later passes do nothing until invalidateAll runs again.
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

public final class BackdropBindingImpl extends BackdropBinding {
   /**
    * Maps view ids to slots of the mapBindings array: the toggle button to slot 3 and the color
    * button to slot 4.
    */
   public static final SparseIntArray viewIds;

   /**
    * All bits set at first; the constructor's invalidateAll replaces this with 2.
    */
   public long dirtyFlags = -1L;

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No field of this layout is observed, so nothing can report a change.
      return false;
   }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting exactly 2 discards any other bits, since bit 2 alone drives executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
      viewIds = new SparseIntArray();
      viewIds.put(R.id.toggleButton, 3);
      viewIds.put(R.id.btnBackdropColor, 4);
   }


   public BackdropBindingImpl(@Nullable DataBindingComponent p2, @NonNull View view) {
      // Five slots: 0 for the root, 1 and 2 for the tagged buttons, 3 and 4 for the ids in
      // viewIds.
      this(p2, view, ViewDataBinding.mapBindings(p2, view, 5, null, viewIds));
   }

   @Override
   public final boolean setVariable(int id, @Nullable Object value) {
      boolean result;
      // Id 44 alone is reported as handled, and its value is not kept; other ids return false.
      if(44 == id) {
         result = true;
      } else {
         result = false;
      }
      return result;

   }

   private BackdropBindingImpl(DataBindingComponent p2, View view, Object[] objects) {
      // Slot 1 becomes the primary button and slot 2 the secondary.
      super(p2, view, (MaterialButton)objects[1], (MaterialButton)objects[2], (ConstraintLayout)objects[0], (MaterialButtonToggleGroup)objects[3]);
      primaryButton.setTag(null);
      secondaryButton.setTag(null);
      rootLayout.setTag(null);
      // Lets the runtime look up this binding from its root view.
      view.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final void setViewModel(@Nullable BackdropViewModel viewModel) {
   }

   @Override
   public final void executeBindings() {
      boolean primarybtn = false;
      boolean secodaryBtn = false;
      long dirtyFlags;
      synchronized(this) {
         // Snapshot and clear under the lock so bits set mid-pass survive for the next pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Example: word 2 gives 2 & 2 = 2, so both buttons are set enabled; a word of 0 leaves them
      // alone.
      if ((dirtyFlags & 2) != 0L) {
         primarybtn = true;
         secodaryBtn = true;
      }

      if (primarybtn) {
         primaryButton.setEnabled(secodaryBtn);
         secondaryButton.setEnabled(secodaryBtn);
      }
   }
}
