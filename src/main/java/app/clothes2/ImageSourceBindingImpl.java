/*
 * Concrete binding for the custom clothes layout. It locates the four icons by id, fills the
 * parent's fields and tags the root. It holds no variables, so executeBindings only clears the
 * dirty word that invalidateAll set.
 */
package app.clothes2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public final class ImageSourceBindingImpl extends ImageSourceBinding {
   public static final SparseIntArray viewIds;

   public long dirtyFlags = -1L;

  static {
      viewIds = new SparseIntArray();
      // Ids go to slots 1 to 4 of the mapBindings array; slot 0 is the root layout.
      viewIds.put(R.id.ivGallery, 1);
      viewIds.put(R.id.ivUnSplash, 2);
      viewIds.put(R.id.ivGoogle, 3);
      viewIds.put(R.id.ivPixabay, 4);
   }

   public ImageSourceBindingImpl(@Nullable DataBindingComponent p2, @NonNull View view) {
      this(p2, view, ViewDataBinding.mapBindings(p2, view, 5, null, viewIds));
   }

   @Override
   public final boolean setVariable(int id, @Nullable Object value) {
      // Every id is reported as handled, and the value is ignored.
      return true;
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
   
   private ImageSourceBindingImpl(DataBindingComponent p2, View view, Object[] objects) {
      // The slot order 1, 3, 4, 2 pairs each parent field with the slot that viewIds gives its
      // view id.
      super(p2, view, (AppCompatImageView) objects[1], (AppCompatImageView) objects[3], (AppCompatImageView) objects[4], (AppCompatImageView) objects[2]);
      ((ConstraintLayout) objects[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      // Sets the word to 1 and schedules the first pass.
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
         dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // There is nothing to bind, so clearing the word is the whole pass and ends the pending
         // state.
         this.dirtyFlags = 0L;
      }
   }
}
