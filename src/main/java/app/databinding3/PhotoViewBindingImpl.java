/*
 * Binds fragment_review, which has no variables. mapBindings places the PhotoView and the toolbar
 * by id into slots 1 and 2, with the root FrameLayout in slot 0. The single dirty bit only tracks
 * whether a pass is owed.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.MaterialToolbar;
import com.velvenia.pictroEdit.R;

public final class PhotoViewBindingImpl extends PhotoViewBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // R.id.imageView maps to slot 1, which the constructor casts to PhotoView. The view with that
    // id must be a PhotoView or the cast fails.
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final FrameLayout mboundView0;

  public PhotoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots, 0 to 2, matching the root and the two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private PhotoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (PhotoView) bindings[1]
        , (MaterialToolbar) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag mapBindings used to place the root FrameLayout.
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so a pass just clears the flag that invalidateAll set.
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
