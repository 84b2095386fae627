/*
 * Binds a tag item layout that has no variables. mapBindings places five views by id into slots 1
 * to 5, and the constructor hands them to ItemTagBinding. The dirty flag has one bit:
 * invalidateAll sets it and executeBindings clears it, so a rebind pass only resets state.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velvenia.pictroEdit.R;

public final class ItemTagBindingImpl extends ItemTagBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The constructor casts each slot to a fixed type. Changing a view's type in the layout
    // therefore needs the matching cast changed here.
    sViewsWithIds.put(R.id.ivIcon, 1);
    sViewsWithIds.put(R.id.newTag, 2);
    sViewsWithIds.put(R.id.tryTag, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvTag, 5);
  }

  public long mDirtyFlags = -1L;

  public ItemTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 for the root ConstraintLayout and 1 to 5 for the mapped views. The null means
    // there are no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ItemTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // tryTag in slot 3 becomes tagIcon, newTag in slot 2 becomes newTagText, and tvTag in slot 5
    // becomes tagText.
    super(bindingComponent, root
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so a pass only clears the flag that makes hasPendingBindings return
        // true.
        mDirtyFlags = 0L;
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
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every id as set while storing nothing; the class has no variable fields to assign.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
