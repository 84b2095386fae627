/*
 * Concrete binding for the prints layout. It maps the root and the list into two slots, fills the
 * parent's fields and tags the root. With no variables, its dirty word only records that a pass is
 * pending, and executeBindings just clears it.
 */
package app.clothes2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenia.pictroEdit.R;

public final class RecyclerBindingImpl extends RecyclerBinding {
   public static final SparseIntArray viewIds;

   public long dirtyFlags = -1L;

   static {
      viewIds = new SparseIntArray();
      // The list goes to slot 1; slot 0 is the root frame.
      viewIds.put(R.id.rv, 1);
   }

   public RecyclerBindingImpl(@Nullable DataBindingComponent p2, @NonNull View view) {
      this(p2, view, ViewDataBinding.mapBindings(p2, view, 2, null, viewIds));
   }

   @Override
   public final boolean setVariable(int id, @Nullable Object value) {
      // Every id is reported as handled and the value is ignored.
      return true;
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   private RecyclerBindingImpl(DataBindingComponent p2, View view, Object[] objects) {
      // Slot 0, the root, doubles as the container frame.
      super(p2, view, (FrameLayout) objects[0], (RecyclerView) objects[1]);
      container.setTag(null);
      // Tags the root so the runtime can find this binding from its view.
      view.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (dirtyFlags != 0L) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Setting 1 makes hasPendingBindings true until the next pass.
         dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // There are no views to update; clearing the word ends the pending state.
         this.dirtyFlags = 0L;
      }
   }
}
