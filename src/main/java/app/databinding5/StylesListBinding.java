/*
 * Concrete binding for the styles list layout. The constructor maps the inflated views into a
 * two-slot array, keeps the FrameLayout root and hands the RecyclerView to the base. With no
 * variables or expressions, the dirty-flag cycle only sets and clears one bit.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenia.pictroEdit.R;

public final class StylesListBinding extends RecyclerListBindingBase {
  @Nullable
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 0x1.
   */
  public long dirtyFlags = -1;

  @NonNull
  public final FrameLayout root;

  static {
    // Slot 1 of the bindings array receives the view whose id is stylesList.
    VIEW_IDS.put(R.id.stylesList, 1);
  }

  public StylesListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses two slots: slot 0 is the tagged root and slot 1 is the RecyclerView found through
    // VIEW_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  private StylesListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[1]);
    this.root = (FrameLayout) bindings[0];
    this.root.setTag(null);
    // Stores this binding on the root under R.id.dataBinding, so DataBindingUtil.getBinding can
    // find it from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so executing only clears the pending flag.
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as set, although nothing is stored.
    return true;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
