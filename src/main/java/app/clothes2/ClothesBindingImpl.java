/*
 * Concrete binding for the clothes editor layout. The constructor maps views into a 12-slot array,
 * attaches four included layout bindings as children, and ends with invalidateAll. Setters, field
 * changes from the included bindings and invalidateAll each set a bit in dirtyFlags and request a
 * rebind. executeBindings then clears the word, uses its bits to choose which views to update, and
 * runs the included bindings' pending work. hasPendingBindings, invalidateAll and
 * setLifecycleOwner are all forwarded to the four included bindings, keeping them in step with
 * this one.
 */
package app.clothes2;

import ai.prinolix.photoeditor.clothes.ClothesViewModel;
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
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenia.pictroEdit.R;

import ads.view.ProgressBaseBinding;
import app.animation.TitledItem;
import app.listing.binding.EditorToolbarBinding;
import app.listing.binding.LoadingCardBinding;
import app.listing.binding.SliderToolbarBinding;
import listeners.ClickDelegate;

public final class ClothesBindingImpl extends ClothesBinding implements ClickDelegate.Callback {
    /**
     * Bits: 1 loading dialog, 2 feature task bar, 4 bottom bar, 8 card progress, 16 feature, 32
     * view model, 64 full rebind; the constructor's invalidateAll replaces the initial all-ones
     * value with 64.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public final ClickDelegate saveClickListener;

    // Local field 0 is the AI loading dialog, 1 the feature task bar, 2 the bottom bar, 3 the card progress.
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                // Only field id 0 of the loading dialog counts as a change; it sets bit 1 and
                // returns true so the runtime schedules a rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onChangeFeatureTaskBar(fieldId);
            case 2:
                return onChangeBottomBar(fieldId);
            case 3:
                return onChangeCardProgress(fieldId);
        }
        // Any other slot is not observed.
        return false;
    }

    @Override
    public final boolean setVariable(int id, @Nullable Object value) {
        boolean result;
        switch (id) {
            // Ids 43 and 44 route to the typed setters, and a value of the wrong type fails the
            // cast with ClassCastException; any other id returns false.
            case 43:
                result = true;
                setFeature((TitledItem) value);
                break;
            case 44:
                result = true;
                setViewModel((ClothesViewModel) value);
                break;
            default:
                result = false;
        }
        return result;

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first, then each included binding, so a pending change in any
            // child keeps this binding pending.
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (featureTaskBar.hasPendingBindings()) {
            return true;
        }
        if (cardProgress.hasPendingBindings()) {
            return true;
        }
        if (aiLoadingDialog.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting exactly 64 drops any partial bits, since a full rebind covers them.
            dirtyFlags = 64L;
        }
        // Each included binding is invalidated too, so its views are rebound in the same pass.
        featureTaskBar.invalidateAll();
        cardProgress.invalidateAll();
        aiLoadingDialog.invalidateAll();
        bottomBar.invalidateAll();
        requestRebind();
    }

    public static final SparseIntArray viewIds;

    public static final ViewDataBinding.IncludedLayouts includes;

    public ClothesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Twelve slots: 0 for the root, 1 for the save frame, 2 to 5 for the included bindings,
        // and 6 to 11 for the ids in viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, includes, viewIds));
    }

    private ClothesBindingImpl(DataBindingComponent p2, View view, Object[] objects) {
        // Argument order must match the static tables: slot 1 save frame, 2 task bar, 3 card
        // progress, 4 loading dialog, 5 bottom bar, then list background 10, fragment container 9,
        // GL parent 7, GL view 8, list 11 and toolbar 6.
        super(p2, view, (View) objects[10], (FragmentContainerView) objects[9], (FrameLayout) objects[1], (FrameLayout) objects[7], (GLView) objects[8], (EditorToolbarBinding) objects[5], (SliderToolbarBinding) objects[2], (ProgressBaseBinding) objects[4], (LoadingCardBinding) objects[3], (RecyclerView) objects[11], (Toolbar) objects[6]);
        // Clearing tags removes the markers mapBindings used to find these views.
        saveButton.setTag(null);
        ViewDataBinding editorToolbarBinding = bottomBar;
        if (editorToolbarBinding != null) {
            // setContainedBinding registers the included binding as a child of this one, so its
            // rebinding is tied to this binding.
            setContainedBinding(editorToolbarBinding);
        }
        ViewDataBinding sliderToolbarBinding = featureTaskBar;
        if (sliderToolbarBinding != null) {
            setContainedBinding(sliderToolbarBinding);
        }
        ViewDataBinding progressBaseBinding = aiLoadingDialog;
        if (progressBaseBinding != null) {
            setContainedBinding(progressBaseBinding);
        }
        ((ConstraintLayout) objects[0]).setTag(null);
        ViewDataBinding loadingCardBinding = cardProgress;
        if (loadingCardBinding != null) {
            setContainedBinding(loadingCardBinding);
        }
        // Tags the root so the runtime can look up this binding from its view.
        view.setTag(R.id.dataBinding, this);
        saveClickListener = new ClickDelegate(this);
        // Called last so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    static {
        // Layout names, listed in the same order as the slot and resource arrays passed below.
        String[] strings = new String[]{"layout_feature_task_bar", "layout_card_progress", "layout_ai_loading_dialog", "layout_bottombar"};
        includes = new ViewDataBinding.IncludedLayouts(12);
        // Attaches the four included layouts to the view in slot 0 and places their bindings in
        // slots 2 to 5.
        ClothesBindingImpl.includes.setIncludes(0, strings, new int[]{2, 3, 4, 5}, new int[]{R.layout.layout_feature_task_bar, R.layout.layout_card_progress, R.layout.layout_ai_loading_dialog, R.layout.layout_bottombar});
        viewIds = new SparseIntArray();
        // Views found by id rather than by binding tag fill slots 6 to 11.
        viewIds.put(R.id.toolbar, 6);
        viewIds.put(R.id.glParent, 7);
        viewIds.put(R.id.glView, 8);
        viewIds.put(R.id.fcSubFeatures, 9);
        viewIds.put(R.id.bgRvFeatures, 10);
        viewIds.put(R.id.rvFeatures, 11);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so observers inside the included layouts follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        featureTaskBar.setLifecycleOwner(lifecycleOwner);
        cardProgress.setLifecycleOwner(lifecycleOwner);
        aiLoadingDialog.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeFeatureTaskBar(int fieldId) {
        boolean changed = true;
        // Only field id 0 counts: it sets bit 2 and returns true, while any other id returns false
        // without touching the flags.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return changed;
        }
        return false;
    }

    public final boolean onChangeBottomBar(int fieldId) {
        boolean changed = true;
        // Field id 0 sets bit 4 and reports a change; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return changed;
        }
        return false;
    }

    public final boolean onChangeCardProgress(int fieldId) {
        boolean changed = true;
        // Field id 0 sets bit 8 and reports a change; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return changed;
        }
        return false;
    }

    @Override
    public final void setFeature(@Nullable TitledItem titledItem) {
        feature = titledItem;
        synchronized (this) {
            // Bit 16 marks the feature for the next pass.
            dirtyFlags |= 16L;
        }
        // notifyPropertyChanged(43) tells observers of this binding that the feature changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable ClothesViewModel clothesViewModel) {
        viewModel = clothesViewModel;
        synchronized (this) {
            // Bit 32 marks the view model; 44 is the id reported to observers.
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during this pass are kept for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean saveText;
        boolean view;
        // Read once into locals so the whole pass uses the same values.
        TitledItem currentFeature = feature;
        ClothesViewModel currentViewModel = viewModel;
        // 80L: feature changed or full rebind; 96L: view model changed or full rebind
        saveText = (dirtyFlags & 80L) != 0;
        view = (dirtyFlags & 96L) != 0;
        // Only a full rebind installs the save click listener and sets the card progress text from
        // the saving string resource.
        if ((dirtyFlags & 64L) != 0L) {
            // The save button accepts: the view model reads the result back and applies it.
            saveButton.setOnClickListener(v -> { if (viewModel != null) viewModel.download(); });
            cardProgress.setText(getRoot().getResources().getString(R.string.saving));
        }
        if (view) {
            // The same view model is passed as the bottom bar handler and as both the slider and
            // editor models of the task bar.
            bottomBar.setHandler(currentViewModel);
            featureTaskBar.setSliderModel(currentViewModel);
            featureTaskBar.setEditorModel(currentViewModel);
        }
        if (saveText) {
            bottomBar.setItem(currentFeature);
        }
        // Runs each included binding's pending work now, so child views update in the same pass as
        // this one.
        executeBindingsOn(featureTaskBar);
        executeBindingsOn(cardProgress);
        executeBindingsOn(aiLoadingDialog);
        executeBindingsOn(bottomBar);
    }
}
