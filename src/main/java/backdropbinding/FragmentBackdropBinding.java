/*
 * Data binding for the backdrop screen. The constructor maps the view tree into twelve slots,
 * keeps the included slider and top bars as contained bindings and marks everything dirty.
 * setViewModel or setVariable stores the view model and invalidates. executeBindings then pushes
 * the model into both bars once per dirty pass and runs their own bindings. The dirty flag is
 * shared between the invalidating and the executing sides, under this object's lock.
 */
package backdropbinding;

import ai.prinolix.photoeditor.backdrop.BackdropViewModel;
import ai.prinolix.photoeditor.dravevel.view.GLView;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.binding.EditorToolbarBinding;
import app.listing.binding.SliderToolbarBinding;

import com.velvenia.pictroEdit.R;

/**
 * Binding of fragment_backdrop: the GL view, the panel containers, the tool list and two
 * included bars. Its one variable, viewModel, drives the slider bar (state, clicks) and the
 * bottom bar (title, apply and close).
 */
public class FragmentBackdropBinding extends ViewDataBinding {
    /**
     * Twelve slots: the root plus slots 1 to 11.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Include slots 7, 8 and 10 hold the bindings of the feature task bar, the bottom bar and
        // the loading dialog.
        sIncludes.setIncludes(0, new String[]{"layout_feature_task_bar", "layout_bottombar", "layout_loading_dialog"}, new int[]{7, 8, 10},
                new int[]{R.layout.layout_feature_task_bar, R.layout.layout_bottombar, R.layout.layout_loading_dialog});
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mainContainer, 2);
        sViewsWithIds.put(R.id.glView, 3);
        sViewsWithIds.put(R.id.fcColorFeature, 4);
        sViewsWithIds.put(R.id.fcSubFeatures, 5);
        sViewsWithIds.put(R.id.rvFeatures, 6);
        // Slots 9 and 11 are plain views with ids. Slot 10 is listed both here and as an include,
        // so it holds the loading dialog's binding.
        sViewsWithIds.put(R.id.dimView, 9);
        sViewsWithIds.put(R.id.loading, 10);
        sViewsWithIds.put(R.id.bannerAd, 11);
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout mainContainer;
    @NonNull
    public final GLView glView;
    @NonNull
    public final FragmentContainerView fcColorFeature;
    @NonNull
    public final FragmentContainerView fcSubFeatures;
    @NonNull
    public final RecyclerView rvFeatures;
    @NonNull
    public final SliderToolbarBinding sliderLayout;
    @NonNull
    public final EditorToolbarBinding topBar;
    @NonNull
    public final View dimView;
    @NonNull
    public final ViewDataBinding loading;
    @NonNull
    public final View bannerAd;

    @Nullable
    private BackdropViewModel mViewModel;
    /**
     * Starts true, and the constructor's invalidateAll sets it again, so the first pass runs; with
     * no view model set yet, that pass pushes nothing into the bars.
     */
    private boolean dirty = true;

    public FragmentBackdropBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentBackdropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        toolbar = (Toolbar) bindings[1];
        mainContainer = (FrameLayout) bindings[2];
        glView = (GLView) bindings[3];
        fcColorFeature = (FragmentContainerView) bindings[4];
        fcSubFeatures = (FragmentContainerView) bindings[5];
        rvFeatures = (RecyclerView) bindings[6];
        sliderLayout = (SliderToolbarBinding) bindings[7];
        topBar = (EditorToolbarBinding) bindings[8];
        dimView = (View) bindings[9];
        loading = (ViewDataBinding) bindings[10];
        bannerAd = (View) bindings[11];
        // Registers the two bars as contained in this binding, so their rebinds are driven through
        // it.
        setContainedBinding(sliderLayout);
        setContainedBinding(topBar);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentBackdropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_backdrop, root, attachToRoot);
    }

    public void setViewModel(@Nullable BackdropViewModel viewModel) {
        mViewModel = viewModel;
        // Any new model, null included, marks everything dirty and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bars get the same lifecycle owner, so the live data they observe follows this
        // screen's lifecycle.
        sliderLayout.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        // dirty is guarded by this object's lock, because invalidation and executeBindings may run
        // on different threads.
        synchronized (this) {
            dirty = true;
        }
        // A full invalidate also marks both bars, so they rebind on the next pass too.
        sliderLayout.invalidateAll();
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirty) {
                return true;
            }
        }
        // Pending if this binding is dirty, or else if either bar still has work.
        return sliderLayout.hasPendingBindings() || topBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any BackdropViewModel is taken, whatever variableId says; other values return false and
        // change nothing.
        if (variable instanceof BackdropViewModel) {
            setViewModel((BackdropViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean wasDirty;
        // Reads and clears the flag in one locked step, so an invalidateAll that comes later sets
        // it again instead of being lost.
        synchronized (this) {
            wasDirty = dirty;
            dirty = false;
        }
        BackdropViewModel viewModel = mViewModel;
        // Only a dirty pass with a model set pushes it. The view model becomes the slider bar's
        // editor and slider model and the top bar's handler, and its title item is shown in the
        // top bar.
        if (wasDirty && viewModel != null) {
            sliderLayout.setEditorModel(viewModel);
            sliderLayout.setSliderModel(viewModel);
            topBar.setItem(viewModel.getTitleItem());
            topBar.setHandler(viewModel);
        }
        // The bars run their own pending bindings on every pass, even when this binding was clean.
        executeBindingsOn(sliderLayout);
        executeBindingsOn(topBar);
    }
}
