/*
 * Builds the sky screen's binding from an 11-slot view map: the root in slot 0, the four included
 * layouts in slots 1 to 4 and the named views in 5 to 10. One dirty flag records a view model
 * change; executeBindings pushes the model into the slider bar and the bottom bar once per change,
 * and every pass also runs the four included bindings. The lifecycle owner and invalidation are
 * forwarded to those four as well.
 */
package skybindings;

import ai.prinolix.photoeditor.dravevel.view.GLView;
import ai.prinolix.solmevia.ui.SkyViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ads.view.ProgressBaseBinding;
import app.listing.binding.EditorToolbarBinding;
import app.listing.binding.LoadingCardBinding;
import app.listing.binding.SliderToolbarBinding;

import com.velvenia.pictroEdit.R;

/** sky_fragment as the mapper inflates it: the view model goes to the slider bar and the bottom bar. */
public class SkyFragmentBinding extends SkyViewBindings {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each included layout name is paired with its slot and layout id, so slot 1 becomes the
        // slider toolbar binding and slot 2 the bottom bar binding, the order in which the
        // constructor casts them.
        sIncludes.setIncludes(0,
                new String[]{"layout_feature_task_bar", "layout_bottombar", "layout_card_progress", "layout_ai_loading_dialog"},
                new int[]{1, 2, 3, 4},
                new int[]{R.layout.layout_feature_task_bar, R.layout.layout_bottombar, R.layout.layout_card_progress, R.layout.layout_ai_loading_dialog});
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.glView, 6);
        sViewsWithIds.put(R.id.featureList, 7);
        sViewsWithIds.put(R.id.headerView, 8);
        sViewsWithIds.put(R.id.actionList, 9);
        sViewsWithIds.put(R.id.overlayView, 10);
    }

    /**
     * Starts true so that the first pass applies the view model if one is already set.
     */
    private boolean dirty = true;

    public SkyFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SkyFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Toolbar) bindings[5], (GLView) bindings[6],
                (SliderToolbarBinding) bindings[1], (FragmentContainerView) bindings[7], (TextView) bindings[8],
                (RecyclerView) bindings[9], (EditorToolbarBinding) bindings[2], (View) bindings[10],
                (LoadingCardBinding) bindings[3], (ProgressBaseBinding) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Registers the four included bindings as contained in this one.
        setContainedBinding(valueSlider);
        setContainedBinding(actionBar);
        setContainedBinding(loadingCard);
        setContainedBinding(loadingLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable SkyViewModel viewModel) {
        // Stored before the flag is set, so the rebind that requestRebind schedules reads the new
        // model.
        mViewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included layouts observe their data with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        valueSlider.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        loadingCard.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        valueSlider.invalidateAll();
        actionBar.invalidateAll();
        loadingCard.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while this binding's flag is set or while any included binding has work of its
        // own.
        synchronized (this) {
            if (dirty) return true;
        }
        return valueSlider.hasPendingBindings() || actionBar.hasPendingBindings()
                || loadingCard.hasPendingBindings() || loadingLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        boolean changed;
        synchronized (this) {
            // Read and cleared under the lock: a setViewModel call racing with this pass sets the
            // flag again and so gets a pass of its own.
            changed = dirty;
            dirty = false;
        }
        SkyViewModel viewModel = mViewModel;
        // With no view model, or none changed since the last pass, only the included bindings run.
        // Example: after setViewModel, the first pass sets the slider's editor and slider model
        // and the bar's handler, item and idle state, and a second pass does none of this.
        if (changed && viewModel != null) {
            valueSlider.setEditorModel(viewModel);
            valueSlider.setSliderModel(viewModel);
            actionBar.setHandler(viewModel);
            actionBar.setItem(viewModel.getHeaderItem());
            // The bar's enabled means busy (it fades its accept on it): idle, the accept takes taps.
            actionBar.setEnabled(false);
        }
        executeBindingsOn(valueSlider);
        executeBindingsOn(actionBar);
        executeBindingsOn(loadingCard);
        executeBindingsOn(loadingLayout);
    }
}
