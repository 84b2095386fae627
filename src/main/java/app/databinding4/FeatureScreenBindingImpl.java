/*
 * Concrete binding for the fit_fragment screen that turns the TitledItem and BaseViewModel
 * variables into view state. Setters and LiveData callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears those bits under the lock and reads only the
 * values whose bits are set. It applies visibility, list-height animation, click and text updates,
 * hands the task state to the included bindings, and runs each included binding last. Bits 0x80
 * and 0x100 track the two variables, 0x10 and 0x40 the two observed LiveData, and 0x200 a full
 * refresh.
 */
package app.databinding4;

import ai.prinolix.photoeditor.opengl.gl.GLTouchView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import ads.view.DummyLoadingBinding;

import app.animation.TitledItem;

import framework.base.BaseViewModel;

import com.velvenia.pictroEdit.R;

import editor.drawerase.DrawEraseState;

import app.listing.binding.EditorToolbarBinding;
import app.listing.binding.LoadingCardBinding;
import app.listing.binding.PlayerControlsBinding;
import app.listing.binding.SliderToolbarBinding;

import app.taps.TapHandler;

import app.ui.bindings.FeatureListHeightAnimator;

public final class FeatureScreenBindingImpl extends FeatureScreenBinding implements TapHandler.TapCallback {

    /**
     * Reserves twelve binding slots. The root, slot 0, declares five included layouts placed in
     * slots 4 to 8 in the order of the layouts array, so each name pairs with the layout id at the
     * same position.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] layouts = {"layout_draw_erase_view", "layout_feature_task_bar", "layout_bottombar", "layout_card_progress", "layout_loading_dialog"};
        sIncludes.setIncludes(
            0, layouts, new int[]{4, 5, 6, 7, 8},
            new int[]{R.layout.layout_draw_erase_view,
                R.layout.layout_feature_task_bar, R.layout.layout_bottombar,
                R.layout.layout_card_progress, R.layout.layout_loading_dialog});
        // Views that have ids but no binding tags go to fixed slots 9 to 11, filling out the
        // 12-slot array the constructor unpacks.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.glView, 10);
        sViewsWithIds.put(R.id.fcSubFeatures, 11);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /**
     * This click listener is built once in the constructor, with this binding as its callback. It
     * is attached to flContainer only on a pass where bit 0x200 is set.
     */
    @Nullable
    public final TapHandler mCallback1;

    public FeatureScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the slot where mapBindings placed that view or include: root 0,
     * bottombar 1, rvFeatures 2, flContainer 3, the includes 4 to 8, and toolbar, glView and
     * fcSubFeatures 9 to 11.
     */
    private FeatureScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[1]
            , (FragmentContainerView) bindings[11]
            , (FrameLayout) bindings[3]
            , (GLTouchView) bindings[10]
            , (EditorToolbarBinding) bindings[6]
            , (PlayerControlsBinding) bindings[4]
            , (SliderToolbarBinding) bindings[5]
            , (DummyLoadingBinding) bindings[8]
            , (LoadingCardBinding) bindings[7]
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[9]
            );
        this.bottombar.setTag(null);
        this.flContainer.setTag(null);
        // setContainedBinding makes this binding the parent of each include, and the null checks
        // skip any slot that mapBindings left empty.
        ViewDataBinding editorToolbar = this.layoutEditorToolbar;
        if (editorToolbar != null) {
            setContainedBinding(editorToolbar);
        }
        ViewDataBinding featureTaskBar = this.layoutFeatureTaskBar;
        if (featureTaskBar != null) {
            setContainedBinding(featureTaskBar);
        }
        ViewDataBinding featureToolbar = this.layoutFeatureToolbar;
        if (featureToolbar != null) {
            setContainedBinding(featureToolbar);
        }
        ViewDataBinding loadingDialog = this.layoutLoadingDialog;
        if (loadingDialog != null) {
            setContainedBinding(loadingDialog);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding progressCard = this.layoutProgressCard;
        if (progressCard != null) {
            setContainedBinding(progressCard);
        }
        this.rvFeatures.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The callback must exist before invalidateAll, because the first rebind, driven by bit
        // 0x200, attaches it to flContainer.
        mCallback1 = new TapHandler(this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a change that arrives mid-run sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitledItem viewModel = mViewModel;
        BaseViewModel taskState = mTaskState;
        int viewModelSpan;
        // The span is reread when viewModel (0x80), taskState (0x100) or a full refresh (0x200) is
        // flagged, and it falls back to 0 when there is no view model.
        if ((dirtyFlags & 0x380L) != 0 && viewModel != null) {
            // read viewModel.span
            viewModelSpan = viewModel.span;
        } else {
            viewModelSpan = 0;
        }
        int taskStateLifecycleOwnerContainerVisibility;
        int taskStateLifecycleOwnerContainerEnabledViewVISIBLEViewGONE;
        // 0x3d0 is the union of the two masks below, so both LiveData reads are skipped together
        // when none of their inputs changed.
        if ((dirtyFlags & 0x3d0L) != 0) {
            // Visibility is recomputed when the visibility LiveData fires (0x10), taskState
            // changes or everything is invalidated. A LiveData change alone sets only 0x10, so
            // only this branch and the two setVisibility calls run again.
            long visibilityFlags = dirtyFlags & 0x310L;
            if (visibilityFlags != 0) {
                LiveData layoutLoadingDialogLoadingStateVisibility;
                if (taskState != null) {
                    // read taskState.visibilityLiveData
                    layoutLoadingDialogLoadingStateVisibility = taskState.getVisibilityLiveData();
                } else {
                    layoutLoadingDialogLoadingStateVisibility = null;
                }
                // Registers the current LiveData under local id 4 and drops any earlier one, so
                // later changes to it reach onFieldChange case 4 and set 0x10.
                updateLiveDataRegistration(4, layoutLoadingDialogLoadingStateVisibility);
                // safeUnbox turns a null LiveData or a null value into false, which hides
                // bottombar and rvFeatures (8 is View.GONE and 0 is View.VISIBLE).
                boolean layoutLoadingDialogLoadingStateVisibilityGetValueTrue = ViewDataBinding.safeUnbox(
                        layoutLoadingDialogLoadingStateVisibility != null
                                ? (Boolean) layoutLoadingDialogLoadingStateVisibility.getValue()
                                : null);
                if (visibilityFlags != 0) {
                    // This records the branch taken in the local copy only, and mDirtyFlags itself
                    // is not changed.
                    dirtyFlags |= layoutLoadingDialogLoadingStateVisibilityGetValueTrue ? 8192L : 4096L;
                }
                if (!layoutLoadingDialogLoadingStateVisibilityGetValueTrue) {
                    taskStateLifecycleOwnerContainerVisibility = 8;
                } else {
                    taskStateLifecycleOwnerContainerVisibility = 0;
                }
            } else {
                taskStateLifecycleOwnerContainerVisibility = 0;
            }
            long stateFlags = dirtyFlags & 0x340L;
            if (stateFlags != 0) {
                LiveData taskStateLifecycleOwner;
                if (taskState != null) {
                    taskStateLifecycleOwner = taskState.getLifecycleOwner();
                } else {
                    taskStateLifecycleOwner = null;
                }
                // Registered under local id 6, so a new value from this LiveData triggers
                // onFieldChange case 6 and sets 0x40.
                updateLiveDataRegistration(6, taskStateLifecycleOwner);
                DrawEraseState taskStateLifecycleOwnerContainer;
                if (taskStateLifecycleOwner != null) {
                    // The value is cast to DrawEraseState, and its enabled field decides whether
                    // the feature task bar root is shown. A missing value counts as disabled,
                    // which gives GONE.
                    taskStateLifecycleOwnerContainer = (DrawEraseState) taskStateLifecycleOwner.getValue();
                } else {
                    taskStateLifecycleOwnerContainer = null;
                }
                boolean taskStateLifecycleOwnerContainerEnabled;
                if (taskStateLifecycleOwnerContainer != null) {
                    taskStateLifecycleOwnerContainerEnabled = taskStateLifecycleOwnerContainer.enabled;
                } else {
                    taskStateLifecycleOwnerContainerEnabled = false;
                }
                if (stateFlags != 0) {
                    dirtyFlags |= taskStateLifecycleOwnerContainerEnabled ? 2048L : 1024L;
                }
                taskStateLifecycleOwnerContainerEnabledViewVISIBLEViewGONE = taskStateLifecycleOwnerContainerEnabled ? 0 : 8;
            } else {
                taskStateLifecycleOwnerContainerEnabledViewVISIBLEViewGONE = 0;
            }
        } else {
            taskStateLifecycleOwnerContainerVisibility = 0;
            taskStateLifecycleOwnerContainerEnabledViewVISIBLEViewGONE = 0;
        }
        // For example, after setTaskState with a visibility LiveData holding false, the flags are
        // 0x100, so this test passes and both views get 8 (GONE).
        if ((dirtyFlags & 0x310L) != 0) {
            this.bottombar.setVisibility(taskStateLifecycleOwnerContainerVisibility);
            this.rvFeatures.setVisibility(taskStateLifecycleOwnerContainerVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // The bottombar is animated with the span and a null third argument. rvFeatures,
            // further down, also receives taskState and is reanimated on taskState changes.
            FeatureListHeightAnimator.animateListHeight(this.bottombar, viewModelSpan, null);
            this.layoutEditorToolbar.setItem(viewModel);
        }
        // Only a full refresh sets 0x200, so the click listener and the saving text are set once
        // after construction or after each invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {
            this.flContainer.setOnClickListener(mCallback1);
            this.layoutProgressCard.setText(getRoot().getResources().getString(R.string.saving));
        }
        // The same taskState object goes to four setters on three included bindings whenever it
        // changes or a full refresh runs.
        if ((dirtyFlags & 0x300L) != 0) {
            this.layoutEditorToolbar.setHandler(taskState);
            this.layoutFeatureTaskBar.setController(taskState);
            this.layoutFeatureToolbar.setSliderModel(taskState);
            this.layoutFeatureToolbar.setEditorModel(taskState);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.layoutFeatureTaskBar.getRoot().setVisibility(taskStateLifecycleOwnerContainerEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            FeatureListHeightAnimator.animateListHeight(this.rvFeatures, viewModelSpan, taskState);
        }
        // The included bindings run after their inputs are set above, so they see the new values
        // within this same pass.
        executeBindingsOn(this.layoutFeatureTaskBar);
        executeBindingsOn(this.layoutFeatureToolbar);
        executeBindingsOn(this.layoutEditorToolbar);
        executeBindingsOn(this.layoutProgressCard);
        executeBindingsOn(this.layoutLoadingDialog);
    }
    @Override
    public final boolean hasPendingBindings() {
        // A pass is pending if this binding has bits set or any included binding still needs a
        // pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFeatureTaskBar.hasPendingBindings()) {
            return true;
        }
        if (layoutFeatureToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutEditorToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutProgressCard.hasPendingBindings()) {
            return true;
        }
        if (layoutLoadingDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, and since 0x200 is part of every mask
                // that executeBindings tests, a full refresh recomputes every step.
                mDirtyFlags = 0x200L;
        }
        // Each include is invalidated as well, so the whole tree recomputes on the next pass.
        layoutFeatureTaskBar.invalidateAll();
        layoutFeatureToolbar.invalidateAll();
        layoutEditorToolbar.invalidateAll();
        layoutProgressCard.invalidateAll();
        layoutLoadingDialog.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        boolean changed = false;
        // Only fieldId 0 sets a bit and returns true, which has the base class schedule a rebind;
        // any other fieldId returns false and schedules nothing.
        switch (localFieldId) {
            case 0 : {
                SliderToolbarBinding featureToolbar = (SliderToolbarBinding) variable;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                EditorToolbarBinding editorToolbar = (EditorToolbarBinding) variable;
                return onChangeLayoutEditorToolbar(fieldId);
            }
            case 2 : {
                LoadingCardBinding progressCard = (LoadingCardBinding) variable;
                return onChangeLayoutProgressCard(fieldId);
            }
            case 3 : {
                DummyLoadingBinding loadingDialog = (DummyLoadingBinding) variable;
                return onChangeLayoutLoadingDialog(fieldId);
            }
            // Ids 4 and 6 are the two LiveData registered in executeBindings. Their handlers set
            // 0x10 and 0x40, the bits that executeBindings tests for the visibility and enabled
            // branches.
            case 4 : {
                MutableLiveData visibilityLiveData = (MutableLiveData) variable;
                return onChangeTaskStateVisibilityLiveData(fieldId);
            }
            case 5 : {
                PlayerControlsBinding featureTaskBar = (PlayerControlsBinding) variable;
                return onChangeLayoutFeatureTaskBar(fieldId);
            }
            case 6 : {
                LiveData lifecycleOwner = (LiveData) variable;
                return onChangeTaskStateLifecycleOwner(fieldId);
            }
            default :
                return false;
        }
    }
    public final boolean onChangeLayoutFeatureTaskBar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeLayoutEditorToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeLayoutProgressCard(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeLayoutLoadingDialog(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeTaskStateLifecycleOwner(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeTaskStateVisibilityLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to every include so that their LiveData observers follow the same
        // lifecycle as this binding's observers.
        super.setLifecycleOwner(lifecycleOwner);
        layoutFeatureTaskBar.setLifecycleOwner(lifecycleOwner);
        layoutFeatureToolbar.setLifecycleOwner(lifecycleOwner);
        layoutEditorToolbar.setLifecycleOwner(lifecycleOwner);
        layoutProgressCard.setLifecycleOwner(lifecycleOwner);
        layoutLoadingDialog.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 43 goes to setViewModel and id 44 to setTaskState; any other id returns
        // false to report that it was not handled.
        if (43 == variableId) {
            setViewModel((TitledItem) variable);
        }
        else if (44 == variableId) {
            setTaskState((BaseViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Stores the value, sets bit 0x80, notifies listeners under id 43 and schedules a rebind. The
     * value is only read on the next executeBindings, not here.
     */
    @Override
    public final void setViewModel(@Nullable TitledItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }
    /**
     * Follows the same pattern with bit 0x100 and id 44. Because 0x100 is in every
     * taskState-dependent mask, both LiveData registrations are redone against the new object on
     * the next pass.
     */
    @Override
    public final void setTaskState(@Nullable BaseViewModel TaskState) {
        this.mTaskState = TaskState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }
}
