/*
 * Wires the remover screen's views and included-layout bindings to a state item and a view model
 * through a dirty-bit mask, and acts as parent of four contained bindings. Setters set 0x10 for
 * state and 0x20 for viewModel, invalidateAll sets 0x40, and changes reported through
 * onFieldChange set 0x1 to 0x8. executeBindings applies its own changes, then runs each child's
 * pending pass. Invalidation, pending checks and lifecycle owners are all passed down to the
 * children.
 */
package app.remover.ui;

import ai.prinolix.photoeditor.dravevel.view.GLView;
import ai.prinolix.photoeditor.remove.ui.RemoverViewModel;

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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.velvenia.pictroEdit.R;

import app.animation.TitledItem;
import app.listing.binding.EditorToolbarBinding;
import app.listing.binding.LoadingCardBinding;
import ads.view.ProgressBaseBinding;
import listeners.ClickDelegate;

public final class RemoverBindingImpl extends RemoverBinding implements ClickDelegate.Callback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @Nullable
    public final ClickDelegate clickHandler;
    // Bit set of pending changes; -1 marks everything as changed.
    public long dirtyFlags = -1L;

    static {
        // Slot layout for mapBindings has 17 slots: slot 0 is the root, slot 1 saveContainer,
        // slots 2 to 5 the root's includes, and slots 6 to 16 views looked up by id.
        String[] layoutNames = new String[]{
                "layout_remover_task_bar", "layout_bottombar", "layout_card_progress",
                "layout_ai_loading_dialog"};
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        includedLayouts.setIncludes(0, layoutNames, new int[]{2, 3, 4, 5},
                new int[]{R.layout.layout_remover_task_bar,
                        R.layout.layout_bottombar, R.layout.layout_card_progress,
                        R.layout.layout_ai_loading_dialog});
        viewsWithIds = new SparseIntArray();
        // Views listed here are found by resource id instead of by binding tag.
        viewsWithIds.put(R.id.toolbar, 6);
        viewsWithIds.put(R.id.glView, 7);
        viewsWithIds.put(R.id.trial_info_bar, 8);
        viewsWithIds.put(R.id.expired_info_bar, 9);
        viewsWithIds.put(R.id.brushSize, 10);
        viewsWithIds.put(R.id.bgRvFeatures, 11);
        viewsWithIds.put(R.id.materialButtonToggleGroup, 12);
        viewsWithIds.put(R.id.btnDraw, 13);
        viewsWithIds.put(R.id.btnErase, 14);
        viewsWithIds.put(R.id.buttonRemove, 15);
        viewsWithIds.put(R.id.lottieSuccess, 16);
    }


    public RemoverBindingImpl(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17,
                includedLayouts, viewsWithIds));
    }

    private RemoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (View) bindings[11],
                (ImageView) bindings[10],
                (MaterialButton) bindings[13],
                (MaterialButton) bindings[14],
                (MaterialButton) bindings[15],
                (FrameLayout) bindings[1],
                (GLView) bindings[7],
                (EditorToolbarBinding) bindings[3],
                (CardProgressBinding) bindings[2],
                (ProgressBaseBinding) bindings[5],
                (LottieAnimationView) bindings[16],
                (MaterialButtonToggleGroup) bindings[12],
                (LoadingCardBinding) bindings[4],
                (Toolbar) bindings[6]);


        this.saveContainer.setTag(null);
        // setContainedBinding links each included binding to this one as its container.
        ViewDataBinding binding = this.taskBarBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }

        binding = this.loadingBinding;

        if (binding != null) {
            setContainedBinding(binding);
        }

        binding = this.cardProgressBinding;

        if (binding != null) {
            setContainedBinding(binding);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        binding = this.bottomBarBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }

        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // Built after the super call because it takes this binding as its Callback; it is attached
        // to saveContainer on the first pass.
        this.clickHandler = new ClickDelegate(this);
        invalidateAll();
    }

    /**
     * These change handlers set 0x2 here, 0x8 and 0x4 below; returning true asks the framework for
     * a rebind.
     */
    public final boolean onChangeLoadingBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeCardProgressBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }

        return false;
    }


    @Override
    public void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so bits set during the pass survive for the next one.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        TitledItem state = this.state;
        RemoverViewModel viewModel = this.viewModel;

        // 0x50 means state or full invalidation, and 0x60 means viewModel or full invalidation.
        // Example: after only setViewModel, flags is 0x20, so the model reaches the task bar and
        // the card while the task bar's item is left alone.
        long stateFlags = 0x50L & flags;
        long viewModelFlags = 0x60L & flags;

        // 0x40 is set only by invalidateAll, so the save click listener and the saving text are
        // applied once per full invalidation.
        if ((flags & 0x40L) != 0L) {
            saveContainer.setOnClickListener(clickHandler);
            bottomBarBinding.setText(getRoot().getResources().getString(R.string.saving));
        }

        if (viewModelFlags != 0L) {
            taskBarBinding.setHandler(viewModel);
            // The same view model serves as the card's slider callback and as its editor view
            // model, which sets the card's bits 2 and 4.
            loadingBinding.setSliderState(viewModel);
            loadingBinding.setEditorViewModel(viewModel);
        }

        if (stateFlags != 0L) {
            taskBarBinding.setItem(state);
        }

        // Children run after their variables are set above, so the new values show in this same
        // pass rather than a later one.
        executeBindingsOn(loadingBinding);
        executeBindingsOn(taskBarBinding);
        executeBindingsOn(bottomBarBinding);
        executeBindingsOn(cardProgressBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in any child also counts as pending here.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (taskBarBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBarBinding.hasPendingBindings()) {
            return true;
        }
        if (cardProgressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 and any pending bits with 0x40, which both execution masks
            // include.
            dirtyFlags = 0x40L;
        }
        loadingBinding.invalidateAll();
        taskBarBinding.invalidateAll();
        bottomBarBinding.invalidateAll();
        cardProgressBinding.invalidateAll();

        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 sets 0x1, and ids 1 to 3 go to the handlers for the included bindings; any
        // other id reports no change.
        switch (localFieldId) {

            case 0: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }

            case 1: {
                return onChangeLoadingBinding(fieldId);
            }

            case 2: {
                return onChangeTaskBarBinding(fieldId);
            }

            case 3: {
                return onChangeCardProgressBinding(fieldId);
            }
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Children need the owner too, so LiveData they observe, such as the card's state, gets
        // updates.
        super.setLifecycleOwner(lifecycleOwner);

        loadingBinding.setLifecycleOwner(lifecycleOwner);
        taskBarBinding.setLifecycleOwner(lifecycleOwner);
        bottomBarBinding.setLifecycleOwner(lifecycleOwner);
        cardProgressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // 43 and 44 are the ids the setters pass to notifyPropertyChanged; other ids return false.
        if (43 == variableId) {
            setState((TitledItem) obj);
        } else if (44 == variableId) {
            setViewModel((RemoverViewModel) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setState(@Nullable TitledItem state) {
        this.state = state;

        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RemoverViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }


    public final boolean onChangeTaskBarBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }

        return false;
    }
}
