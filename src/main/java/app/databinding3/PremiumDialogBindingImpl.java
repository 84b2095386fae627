/*
 * Binds the beta_dialog layout. mapBindings places nine views by id into slots 1 to 9, with the
 * root FrameLayout in slot 0. The constructor passes the two buttons to PremiumDialogBinding and
 * keeps the image and text views only as locals. With no variables and no observed fields, every
 * pass only clears the one-bit dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.velvenia.pictroEdit.R;

public final class PremiumDialogBindingImpl extends PremiumDialogBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only slots 1 (btnClose) and 9 (btnOk) end up in fields. The constructor casts slots 2 to 8
    // to AppCompatImageView or AppCompatTextView, so those views must have those types.
    sViewsWithIds.put(R.id.btnClose, 1);
    sViewsWithIds.put(R.id.ivPs, 2);
    sViewsWithIds.put(R.id.tvBeta, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvSubTitle, 5);
    sViewsWithIds.put(R.id.tvDesc, 6);
    sViewsWithIds.put(R.id.tvLabel, 7);
    sViewsWithIds.put(R.id.tvLabelDesc, 8);
    sViewsWithIds.put(R.id.btnOk, 9);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final FrameLayout mboundView0;

  public PremiumDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private PremiumDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatImageButton) bindings[1]
        , (MaterialButton) bindings[9]
        );
    AppCompatImageView ivPs = (AppCompatImageView) bindings[2];
    AppCompatTextView tvBeta = (AppCompatTextView) bindings[3];
    AppCompatTextView tvDesc = (AppCompatTextView) bindings[6];
    AppCompatTextView tvLabel = (AppCompatTextView) bindings[7];
    AppCompatTextView tvLabelDesc = (AppCompatTextView) bindings[8];
    AppCompatTextView tvSubTitle = (AppCompatTextView) bindings[5];
    AppCompatTextView tvTitle = (AppCompatTextView) bindings[4];
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag mapBindings used to place the root FrameLayout.
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets the single bit, so hasPendingBindings returns true until the first pass.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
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
      // Reports every id as accepted, although nothing is stored.
      return variableSet;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
