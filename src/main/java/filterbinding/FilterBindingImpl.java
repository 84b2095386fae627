/*
 * Binds the filter screen layout. The constructor maps twelve views and included layouts into
 * slots. Observed fields and the two variables then set bits in dirtyFlags, and executeBindings
 * reads and clears those bits to push the view model and filter state into the included bindings
 * and toggle the task bar. Every read and write of dirtyFlags holds the lock on this, because
 * observer callbacks and setters can mark bits while a pass runs. Lifecycle owner, invalidation,
 * pending checks and binding execution are each forwarded to all five included bindings.
 */
package filterbinding;

import ai.prinolix.photoeditor.filter.FilterViewModel;
import ai.prinolix.photoeditor.dravevel.view.GLView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ads.view.DummyLoadingBinding;

import app.animation.TitledItem;
import app.listing.binding.EditorToolbarBinding;
import app.listing.binding.LoadingCardBinding;
import app.listing.binding.PlayerControlsBinding;
import app.listing.binding.SliderToolbarBinding;
import editor.drawerase.DrawEraseState;

import com.velvenia.pictroEdit.R;

import listener2.ItemClickHandler;

public final class FilterBindingImpl extends AbstractFilterBinding implements ItemClickHandler.Callback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Pending-change bits: 1 through 32 come from observed fields 0 to 5, 64 from setFilterState,
   * 128 from setViewModel and 256 from invalidateAll. The constructor's invalidateAll replaces the
   * initial -1 with 256.
   */
  public long dirtyFlags = -1L;

  /**
   * Built with this binding as its callback and attached to frameContainer on passes that carry
   * bit 256.
   */
  @Nullable public final ItemClickHandler clickListener;

  public FilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 12 slots: slot 0 is the root layout, 1 the frame container, 2 to 6 the
    // includes from sIncludes, and 7 to 11 the id views from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] bindings) {
    // The slot indexes here must match the static tables; for example, slot 3 holds the
    // layout_feature_task_bar include, which becomes loadingDialog.
    super(bindingComponent, v, ((View) bindings[10]), ((FrameLayout) bindings[1]), ((GLView) bindings[8]), ((EditorToolbarBinding) bindings[6]), ((PlayerControlsBinding) bindings[2]), ((SliderToolbarBinding) bindings[3]), ((DummyLoadingBinding) bindings[5]), ((LoadingCardBinding) bindings[4]), ((RecyclerView) bindings[11]), ((Toolbar) bindings[7]));

    this.frameContainer.setTag((Object) null);
    // Registering each include as a contained binding routes its rebind requests through this
    // parent.
    if (this.filterBottomBar != null) {
      setContainedBinding(this.filterBottomBar);
    }
    if (this.taskBar != null) {
      setContainedBinding(this.taskBar);
    }
    if (this.loadingDialog != null) {
      setContainedBinding(this.loadingDialog);
    }
    if (this.bottomBar != null) {
      setContainedBinding(this.bottomBar);
    }
    ConstraintLayout layout = ((ConstraintLayout) bindings[0]);
    layout.setTag((Object) null);
    if (this.progressCard != null) {
      setContainedBinding(this.progressCard);
    }
    // Stored under R.id.dataBinding so the binding can be looked up again from its root view.
    v.setTag(R.id.dataBinding, this);
    // Assigned before invalidateAll so that the first pass, which carries bit 256, attaches a
    // non-null listener.
    this.clickListener = new ItemClickHandler(this);
    this.invalidateAll();
  }

  static {
    String[] layouts = new String[]{"layout_draw_erase_view", "layout_feature_task_bar", "layout_card_progress", "layout_loading_dialog", "layout_bottombar"};
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // Matched by position: draw_erase_view goes to slot 2 (taskBar), feature_task_bar to 3
    // (loadingDialog), card_progress to 4, loading_dialog to 5 (bottomBar) and bottombar to 6
    // (filterBottomBar).
    sIncludes.setIncludes(0, layouts, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.layout_draw_erase_view, R.layout.layout_feature_task_bar, R.layout.layout_card_progress, R.layout.layout_loading_dialog, R.layout.layout_bottombar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.glView, 8);
    sViewsWithIds.put(R.id.fcSubFeatures, 9);
    sViewsWithIds.put(R.id.bgRvFeatures, 10);
    sViewsWithIds.put(R.id.rvFeatures, 11);
  }

  // Each observed field marks its own dirty bit
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field id 0 marks a change; any other property id returns false, so no rebind is
    // scheduled.
    switch (localFieldId) {
      case 0: {
        boolean changed = false;
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
          }
        }
        return changed;
      }
      case 1:
        return this.onChangeEffects(fieldId);
      case 2:
        return this.onChangeLoading(fieldId);
      case 3:
        return this.onChangeSaving(fieldId);
      case 4:
        // Local field 4 is the LiveData registered in executeBindings, so its updates set bit 16
        // and rerun the visibility step.
        return this.onChangeModel(fieldId);
      case 5:
        return this.onChangeProgress(fieldId);
      default:
        return false;
    }
  }

  public final boolean onChangeEffects(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeLoading(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 4;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeModel(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 16L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeSaving(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeProgress(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so that each included binding observes its LiveData with the same owner as this
    // one.
    this.taskBar.setLifecycleOwner(lifecycleOwner);
    this.loadingDialog.setLifecycleOwner(lifecycleOwner);
    this.progressCard.setLifecycleOwner(lifecycleOwner);
    this.bottomBar.setLifecycleOwner(lifecycleOwner);
    this.filterBottomBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object value) {
    boolean handled = true;
    // 43 and 44 are the ids the setters pass to notifyPropertyChanged; returning false tells the
    // caller the variable is not part of this layout.
    if (43 == variableId) {
      this.setFilterState((TitledItem) value);
    } else if (44 == variableId) {
      this.setViewModel((ai.prinolix.photoeditor.filter.FilterViewModel) value);
    } else {
      handled = false;
    }

    return handled;
  }

  @Override
  public final void setViewModel(@Nullable FilterViewModel viewModel) {
    this.viewModel = viewModel;
    // Bit 128 makes the next pass re-push the model to the includes and re-read its LiveData,
    // through masks 384 and 400.
    synchronized (this) {
      this.dirtyFlags |= 128;
    }
    this.notifyPropertyChanged(44);
    this.requestRebind();
  }

  @Override
  public final void setFilterState(@Nullable TitledItem filterState) {
    this.filterState = filterState;
    synchronized (this) {
      // Bit 64 is picked up by mask 320, which re-sends the item to filterBottomBar.
      this.dirtyFlags |= 64;
    }
    this.notifyPropertyChanged(43);
    this.requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirty;
    synchronized (this) {
      // Taking a snapshot and clearing under the lock means bits set by a setter after this point
      // trigger another pass rather than being lost.
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    TitledItem titledItem = this.filterState;
    FilterViewModel model = this.viewModel;
    // 400 is 256|128|16: visibility is recomputed after invalidateAll, after a new view model, or
    // when the observed LiveData changes.
    long stateDirty = dirty & 400L;
    int visibility = 0;
    if (stateDirty != 0L) {
      DrawEraseState state = null;
      LiveData stateData;
      if (model != null) {
        // Registering a null LiveData for field 4 drops any earlier observation, so a removed
        // model stops triggering this pass.
        stateData = model.getLifecycleOwner();
      } else {
        stateData = null;
      }

      this.updateLiveDataRegistration(4, stateData);
      if (stateData != null) {
        state = (DrawEraseState) stateData.getValue();
      }

      boolean flag;
      // Trace: a null model gives a null LiveData, then a null state, then flag false, so
      // visibility is 8 (GONE); a state with enabled true leaves it at 0 (VISIBLE).
      if (state != null) {
        flag = state.enabled;
      } else {
        flag = false;
      }

      if (stateDirty != 0L) {
        dirty |= flag ? 1024L : 512L;
      }
      if (!flag) {
        visibility = 8;
      }
    }
    // Bit 256 is set only by invalidateAll, so the click listener and the saving text are applied
    // once per full invalidation.
    if ((dirty & 256L) != 0L) {
      this.frameContainer.setOnClickListener(this.clickListener);
      this.progressCard.setText(this.getRoot().getResources().getString(R.string.saving));
    }

    // 384 is 256|128: the same model is handed to the task bar, to filterBottomBar and to both
    // setters on loadingDialog.
    if ((dirty & 384L) != 0L) {
      this.filterBottomBar.setHandler(model);
      this.taskBar.setController(model);
      this.loadingDialog.setEditorModel(model);
      this.loadingDialog.setSliderModel(model);
    }

    // 320 is 256|64, covering a full invalidation or a new filter state.
    if ((dirty & 320L) != 0L) {
      this.filterBottomBar.setItem(titledItem);
    }

    if ((dirty & 400L) != 0L) {
      this.taskBar.getRoot().setVisibility(visibility);
    }

    // The included bindings are flushed in this same pass, so their pending changes apply together
    // with the parent's.
    executeBindingsOn(this.taskBar);
    executeBindingsOn(this.loadingDialog);
    executeBindingsOn(this.progressCard);
    executeBindingsOn(this.bottomBar);
    executeBindingsOn(this.filterBottomBar);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning instead of OR-ing is harmless, because every mask tested in executeBindings
      // includes 256.
      dirtyFlags = 256;
    }
    this.taskBar.invalidateAll();
    this.loadingDialog.invalidateAll();
    this.progressCard.invalidateAll();
    this.bottomBar.invalidateAll();
    this.filterBottomBar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reports work pending when this binding has any bit set or any of the five included bindings
    // has pending work.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (this.taskBar.hasPendingBindings()) {
      return true;
    }
    if (this.loadingDialog.hasPendingBindings()) {
      return true;
    }
    if (this.progressCard.hasPendingBindings()) {
      return true;
    }
    if (this.bottomBar.hasPendingBindings()) {
      return true;
    }
    if (this.filterBottomBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
}
