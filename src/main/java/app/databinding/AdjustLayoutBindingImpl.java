/*
 * Implements the adjust screen binding: it maps the layout's views, records pending work in a bit
 * mask and, on each rebind, pushes the presenter and view model into the five included bindings.
 * Setters and LiveData changes set bits and request a rebind. executeBindings takes and clears the
 * mask under the lock, then updates only the parts whose bits are set. The view model's draw/erase
 * LiveData is the one observed field, so its changes drive the tray's visibility.
 */
package app.databinding;

import ai.prinolix.photoeditor.adjust.AdjustViewModel;
import ai.prinolix.photoeditor.dravevel.view.GLView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenia.pictroEdit.R;

import ads.view.DummyLoadingBinding;
import app.animation.TitledItem;
import app.listing.binding.EditorToolbarBinding;
import app.listing.binding.LoadingCardBinding;
import app.listing.binding.PlayerControlsBinding;
import app.listing.binding.SliderToolbarBinding;
import editor.drawerase.DrawEraseState;

/**
 * Dirty bits: 1 the draw and erase state, 2 the presenter, 4 the view model, 8 a full rebind. The
 * tray shows only while the draw and erase state is enabled.
 */
public final class AdjustLayoutBindingImpl extends AdjustLayoutBinding {

    /**
     * Eleven slots: 0 is the root, 1 to 5 hold the included layouts and 6 to 10 the views with
     * ids, matching the indices the constructor casts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The includes sit under the root and land in slots 1 to 5 in the order of their layout
        // ids; reordering one array without the others would cast the wrong binding.
        sIncludes.setIncludes(0,
                new String[] {"layout_adjust_draw_erase_view", "layout_feature_task_bar", "layout_card_progress",
                        "layout_loading_dialog", "layout_bottombar"},
                new int[] {1, 2, 3, 4, 5},
                new int[] {R.layout.layout_adjust_draw_erase_view, R.layout.layout_feature_task_bar,
                        R.layout.layout_card_progress, R.layout.layout_loading_dialog, R.layout.layout_bottombar});
        // Plain views found by id go to slots 6 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.glView, 7);
        sViewsWithIds.put(R.id.galleryContainer, 8);
        sViewsWithIds.put(R.id.subFeaturesList, 9);
        sViewsWithIds.put(R.id.rvSubFeatures, 10);
    }

    /**
     * Bit mask of pending work; invalidateAll in the constructor replaces this initial value with
     * 8, a full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Finds all 11 views and includes in one pass, then hands the array to the private
     * constructor.
     */
    public AdjustLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AdjustLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, for the draw/erase LiveData registered at id 0.
        super(bindingComponent, root, 1, (Toolbar) bindings[6], (GLView) bindings[7], (FrameLayout) bindings[8],
                (RecyclerView) bindings[9], (RecyclerView) bindings[10], (PlayerControlsBinding) bindings[1],
                (SliderToolbarBinding) bindings[2], (LoadingCardBinding) bindings[3], (DummyLoadingBinding) bindings[4],
                (EditorToolbarBinding) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes each included binding a child of this one, so its bindings run as part of this
        // one's pass.
        setContainedBinding(drawEraseBinding);
        setContainedBinding(loadingDialogBinding);
        setContainedBinding(cardProgressHolder);
        setContainedBinding(cardProgressBinding);
        setContainedBinding(featureTaskBarBinding);
        // Storing the binding on the root lets DataBindingUtil.getBinding find it from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 marks a full rebind; every mask tested in executeBindings (13, 10, 12, 8) contains
            // 8, so all parts run.
            mDirtyFlags = 8L;
        }
        // Included bindings keep their own flags, so each is invalidated on its own.
        drawEraseBinding.invalidateAll();
        loadingDialogBinding.invalidateAll();
        cardProgressHolder.invalidateAll();
        cardProgressBinding.invalidateAll();
        featureTaskBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has dirty bits or any child has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return drawEraseBinding.hasPendingBindings() || loadingDialogBinding.hasPendingBindings()
                || cardProgressHolder.hasPendingBindings() || cardProgressBinding.hasPendingBindings()
                || featureTaskBarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 40 and 44 are the ids this class also passes to notifyPropertyChanged for presenter and
        // view model; for any other id it returns false, meaning the variable was not set.
        if (variableId == 40) {
            setPresenter((TitledItem) variable);
        } else if (variableId == 44) {
            setViewModel((AdjustViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPresenter(@Nullable TitledItem presenter) {
        mPresenter = presenter;
        synchronized (this) {
            // Bit 2 triggers the task bar item update.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AdjustViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 triggers both the draw/erase branch, which re-registers the LiveData, and the
            // wiring of handler, controller and models.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, since its own LiveData observations need one.
        super.setLifecycleOwner(lifecycleOwner);
        drawEraseBinding.setLifecycleOwner(lifecycleOwner);
        loadingDialogBinding.setLifecycleOwner(lifecycleOwner);
        cardProgressHolder.setLifecycleOwner(lifecycleOwner);
        cardProgressBinding.setLifecycleOwner(lifecycleOwner);
        featureTaskBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the draw/erase LiveData. Setting bit 1 recomputes only the tray's
        // visibility, and returning true makes the base class schedule the rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means changes that arrive during the
            // bind set fresh bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitledItem presenter = mPresenter;
        AdjustViewModel viewModel = mViewModel;
        // Runs for bits 1, 4 or 8. Example: a new view model sets 4, so the LiveData is
        // re-registered from that model; a null model unregisters it and hides the tray.
        if ((dirtyFlags & 13L) != 0) {
            // The view model's getLifecycleOwner supplies the draw/erase state LiveData.
            LiveData<DrawEraseState> state = viewModel != null ? viewModel.getLifecycleOwner() : null;
            // Registering at local field 0 routes its changes to onFieldChange; passing null drops
            // the previous observation.
            updateLiveDataRegistration(0, state);
            DrawEraseState value = state != null ? state.getValue() : null;
            // Uses GONE, so the tray takes no space, while there is no state yet or the state is
            // disabled.
            drawEraseBinding.getRoot().setVisibility(value != null && value.enabled ? View.VISIBLE : View.GONE);
        }
        // Bits 2 or 8: the task bar shows the presenter.
        if ((dirtyFlags & 10L) != 0) {
            featureTaskBarBinding.setItem(presenter);
        }
        // Bits 4 or 8: the same view model becomes the task bar handler, the tray controller and
        // both models of the loading dialog binding.
        if ((dirtyFlags & 12L) != 0) {
            featureTaskBarBinding.setHandler(viewModel);
            drawEraseBinding.setController(viewModel);
            loadingDialogBinding.setEditorModel(viewModel);
            loadingDialogBinding.setSliderModel(viewModel);
        }
        if ((dirtyFlags & 8L) != 0) {
            // Runs only on a full rebind, since this text depends on no variable.
            cardProgressHolder.setText(getRoot().getResources().getString(R.string.saving));
        }
        // Children execute after their variables are set, so they bind the new values in this same
        // pass.
        executeBindingsOn(drawEraseBinding);
        executeBindingsOn(loadingDialogBinding);
        executeBindingsOn(cardProgressHolder);
        executeBindingsOn(cardProgressBinding);
        executeBindingsOn(featureTaskBarBinding);
    }
}
