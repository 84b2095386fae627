/*
 * Declares typed view references for the clothes editor screen. These cover a save frame, a GL
 * rendering view and its parent, a fragment container, a feature list with its background view, a
 * toolbar, and the bindings of four included layouts. Two mutable variables, the selected feature
 * and the view model, are written through the abstract setters. The concrete binding implements
 * those setters and uses them to decide what to rebind.
 */
package app.clothes2;

import ai.prinolix.photoeditor.clothes.ClothesViewModel;
import ai.prinolix.photoeditor.dravevel.view.GLView;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import ads.view.ProgressBaseBinding;
import app.animation.TitledItem;
import app.listing.binding.EditorToolbarBinding;
import app.listing.binding.LoadingCardBinding;
import app.listing.binding.SliderToolbarBinding;

public abstract class ClothesBinding extends ViewDataBinding {
    public ClothesBinding(Object object, View view, View view_2, FragmentContainerView fragmentContainerView, FrameLayout frameLayout, FrameLayout frameLayout_2, GLView glView, EditorToolbarBinding editorToolbarBinding, SliderToolbarBinding sliderToolbarBinding, ProgressBaseBinding progressBaseBinding, LoadingCardBinding loadingCardBinding, RecyclerView recyclerView, Toolbar toolbar) {
        // Four local field slots, which the concrete binding uses for its four included layout
        // bindings so their changes reach onFieldChange.
        super(object, view, 4);
        this.bgRvFeatures = view_2;
        this.subFeaturesContainer = fragmentContainerView;
        this.saveButton = frameLayout;
        this.glParent = frameLayout_2;
        this.glView = glView;
        this.bottomBar = editorToolbarBinding;
        this.featureTaskBar = sliderToolbarBinding;
        this.aiLoadingDialog = progressBaseBinding;
        this.cardProgress = loadingCardBinding;
        this.featuresRecyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static final int localFieldCount = 0;
    @NonNull
    public final View bgRvFeatures;
    @NonNull
    public final EditorToolbarBinding bottomBar;
    @NonNull
    public final SliderToolbarBinding featureTaskBar;
    @NonNull
    public final FragmentContainerView subFeaturesContainer;
    /**
     * Current feature variable; the concrete setFeature stores it here and marks it for rebinding.
     */
    public TitledItem feature;
    /**
     * Current view model variable; the concrete setViewModel stores it here and marks it for
     * rebinding.
     */
    public ClothesViewModel viewModel;
    @NonNull
    public final FrameLayout saveButton;
    @NonNull
    public final ProgressBaseBinding aiLoadingDialog;
    @NonNull
    public final FrameLayout glParent;
    @NonNull
    public final GLView glView;
    @NonNull
    public final LoadingCardBinding cardProgress;
    @NonNull
    public final RecyclerView featuresRecyclerView;
    @NonNull
    public final Toolbar toolbar;

    public abstract void setFeature(@Nullable TitledItem titledItem);

    public abstract void setViewModel(@Nullable ClothesViewModel clothesViewModel);
}
