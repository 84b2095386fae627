/*
 * Binds editor_fragment. mapBindings walks the inflated tree into a ten-slot array, and the
 * constructor registers the two included layouts as child bindings. executeBindings then passes
 * the EditorViewModel to the task bar as both its state and its seek handler. Changes are tracked
 * in mDirtyFlags: setters, field-change callbacks and invalidateAll write it under the object
 * lock, and executeBindings takes and clears it in one step. Child bindings are invalidated,
 * rebound, polled for pending work and given the lifecycle owner along with this binding, so
 * callers only drive the parent.
 */
package app.databinding3;

import ai.prinolix.photoeditor.feature.editor.EditorViewModel;
import ai.prinolix.photoeditor.dravevel.view.GLView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velvenia.pictroEdit.R;

import app.listing.binding.AnimationBaseBinding;
import app.listing.binding.PlayerSeekBinding;

public final class EditorBindingImpl extends EditorBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    String[] layouts = {"layout_editor_task_bar", "layout_lottie_progress"};
    // Slot 0, the root ConstraintLayout, includes two layouts. Their bindings land in slots 1 and
    // 2, which the private constructor casts to PlayerSeekBinding and AnimationBaseBinding.
    sIncludes.setIncludes(0, layouts, new int[] {1, 2}, new int[] {R.layout.layout_editor_task_bar, R.layout.layout_lottie_progress});
    // Maps view ids to slots 3 to 9 so mapBindings can place the plain views. Slot 5 holds
    // feedbackBtn, which the constructor passes on as feedbackButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.saveButton, 4);
    sViewsWithIds.put(R.id.feedbackBtn, 5);
    sViewsWithIds.put(R.id.premiumBtn, 6);
    sViewsWithIds.put(R.id.glParent, 7);
    sViewsWithIds.put(R.id.glView, 8);
    sViewsWithIds.put(R.id.rvFeatures, 9);
  }

  /**
   * Bits: 0x1 task bar changed, 0x2 progress bar changed, 0x4 view model set, 0x8 full
   * invalidation. It starts with every bit set, then the constructor's invalidateAll replaces it
   * with 8.
   */
  public long mDirtyFlags = -1L;

  public EditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10 must cover every slot used by sIncludes and sViewsWithIds, which is 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private EditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[5]
        , (FrameLayout) bindings[7]
        , (GLView) bindings[8]
        , (PlayerSeekBinding) bindings[1]
        , (AnimationBaseBinding) bindings[2]
        , (ImageView) bindings[6]
        , (RecyclerView) bindings[9]
        , (MaterialButton) bindings[4]
        , (Toolbar) bindings[3]
        );
    // Registering the child routes its rebinds and changes through this binding. The check skips
    // registration when mapBindings left slot 1 empty.
    if (this.taskBar != null) {
      setContainedBinding(this.taskBar);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    if (this.progressBar != null) {
      setContainedBinding(this.progressBar);
    }
    // Lets DataBindingUtil.getBinding on the root view return this object.
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty so the first pass hands the view model to the task bar, even while
    // the model is still null.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock means a flag set during the rest of this pass is kept
      // for the next pass rather than lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EditorViewModel viewModel = mViewModel;
    // 0xc covers the view-model and full-invalidation bits. After setViewModel the flags are 0x4,
    // and 0x4 & 0xc = 4, so the task bar gets the model. A lone task-bar change gives 0x1 & 0xc =
    // 0, so this block is skipped.
    if ((dirtyFlags & 0xcL) != 0) {
        taskBar.setState(viewModel);
        taskBar.setSeekHandler(viewModel);
    }
      // The children run on every pass, even when the mask above skipped, so their own pending
      // changes are still applied.
      executeBindingsOn(taskBar);
      executeBindingsOn(progressBar);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Parent flags are checked first; the children are asked only when those flags are clear.
    if (taskBar.hasPendingBindings()) {
        return true;
    }
    if (progressBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so bits 0x1 to 0x4 are cleared. Bit 8 alone still passes the
        // 0xc mask in executeBindings.
        mDirtyFlags = 8L;
    }
      taskBar.invalidateAll();
      progressBar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 44 routes to setViewModel. Any other id returns false, so the caller can tell the
    // variable was not taken.
    if (44 == variableId) {
      setViewModel((EditorViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable EditorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets the view-model bit, notifies observers of id 44 and schedules a rebind. The new model
      // reaches the task bar only when that rebind runs.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(44);
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId follows the field count of 2 given to the super constructor: 0 is the task bar
    // and 1 is the progress bar.
    switch (localFieldId) {
        case 0 :
            return onChangeTaskBar((PlayerSeekBinding) object, fieldId);
        case 1 :
            AnimationBaseBinding changedProgressBar = (AnimationBaseBinding) object;
            return onChangeProgressBar(fieldId);
    }
    return false;
  }
  private boolean onChangeTaskBar(PlayerSeekBinding taskBar, int fieldId) {
    // Only fieldId 0 marks the task-bar bit and returns true. Other ids leave the flags untouched
    // and return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeProgressBar(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The owner is forwarded to both children, so their lifecycle-aware observers follow the same
    // owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
      taskBar.setLifecycleOwner(lifecycleOwner);
      progressBar.setLifecycleOwner(lifecycleOwner);
  }
}
