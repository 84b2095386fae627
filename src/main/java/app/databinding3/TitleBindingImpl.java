/*
 * Binds dialog_hint, which has no variables. mapBindings puts the root ConstraintLayout in slot 0
 * and the text_title view in slot 1. The one-bit dirty flag only records that a pass is owed.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velvenia.pictroEdit.R;

public final class TitleBindingImpl extends TitleBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 is cast to TextView, so the view with id text_title must be a TextView.
    sViewsWithIds.put(R.id.text_title, 1);
  }

  public long mDirtyFlags = -1L;

  public TitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots, matching the root and the one mapped id. The null means there are no included
    // layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets the bit, so the first hasPendingBindings call returns true.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so a pass only clears the flag.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
