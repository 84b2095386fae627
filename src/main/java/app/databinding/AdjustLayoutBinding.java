/*
 * Declares the views and variables of the adjust screen's data-bound layout and leaves the binding
 * logic to AdjustLayoutBindingImpl. That subclass finds the views, passes them up through the
 * constructor and implements the two setters; the getters here only read back the stored presenter
 * and view model. The included layouts are exposed as their own bindings, so callers reach their
 * inner views through them.
 */
package app.databinding;

import ai.prinolix.photoeditor.adjust.AdjustViewModel;
import ai.prinolix.photoeditor.dravevel.view.GLView;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ads.view.DummyLoadingBinding;
import app.animation.TitledItem;
import app.listing.binding.EditorToolbarBinding;
import app.listing.binding.LoadingCardBinding;
import app.listing.binding.PlayerControlsBinding;
import app.listing.binding.SliderToolbarBinding;

/**
 * Binding of fragment_adjust: the GL view, the adjustment and sub-adjustment lists, the draw and
 * erase tray, the slider bar, the progress card, the processing dialog and the bottom bar.
 */
public abstract class AdjustLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final GLView glView;
    @NonNull
    public final FrameLayout galleryContainer;
    @NonNull
    public final RecyclerView subFeaturesList;
    @NonNull
    public final RecyclerView rvSubFeatures;
    /**
     * Included layout whose root the implementation shows or hides from the view model's
     * draw/erase state.
     */
    @NonNull
    public final PlayerControlsBinding drawEraseBinding;
    /**
     * Included binding that receives the view model twice, as editor model and as slider model.
     */
    @NonNull
    public final SliderToolbarBinding loadingDialogBinding;
    @NonNull
    public final LoadingCardBinding cardProgressHolder;
    @NonNull
    public final DummyLoadingBinding cardProgressBinding;
    /**
     * Included task bar; it gets the presenter as its item and the view model as its handler.
     */
    @NonNull
    public final EditorToolbarBinding featureTaskBarBinding;

    /**
     * Set through setPresenter; a rebind passes it to the task bar as its item.
     */
    @Nullable
    public TitledItem mPresenter;
    /**
     * Set through setViewModel; a rebind wires it into three of the included bindings and observes
     * its draw/erase state.
     */
    @Nullable
    public AdjustViewModel mViewModel;

    /**
     * Receives views already found and cast by the implementation; the implementation passes 1 as
     * localFieldCount for the one LiveData it observes.
     */
    protected AdjustLayoutBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar,
            GLView glView, FrameLayout galleryContainer, RecyclerView subFeaturesList, RecyclerView rvSubFeatures,
            PlayerControlsBinding drawEraseBinding, SliderToolbarBinding loadingDialogBinding,
            LoadingCardBinding cardProgressHolder, DummyLoadingBinding cardProgressBinding,
            EditorToolbarBinding featureTaskBarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.glView = glView;
        this.galleryContainer = galleryContainer;
        this.subFeaturesList = subFeaturesList;
        this.rvSubFeatures = rvSubFeatures;
        this.drawEraseBinding = drawEraseBinding;
        this.loadingDialogBinding = loadingDialogBinding;
        this.cardProgressHolder = cardProgressHolder;
        this.cardProgressBinding = cardProgressBinding;
        this.featureTaskBarBinding = featureTaskBarBinding;
    }

    @Nullable
    public TitledItem getPresenter() {
        return mPresenter;
    }

    @Nullable
    public AdjustViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setPresenter(@Nullable TitledItem presenter);

    public abstract void setViewModel(@Nullable AdjustViewModel viewModel);
}
