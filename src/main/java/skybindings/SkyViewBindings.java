/*
 * The subclass pulls these views and included bindings out of the inflated layout and passes them
 * up once in its constructor, after which they never change. The view model is the only mutable
 * state: getViewModel returns what the subclass's setViewModel stored, and the subclass decides
 * when it reaches the views.
 */
package skybindings;

import ai.prinolix.photoeditor.dravevel.view.GLView;
import ai.prinolix.solmevia.ui.SkyViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import ads.view.ProgressBaseBinding;
import app.listing.binding.EditorToolbarBinding;
import app.listing.binding.LoadingCardBinding;
import app.listing.binding.SliderToolbarBinding;

import com.velvenia.pictroEdit.R;

/**
 * Binding of the sky screen (sky_fragment): the GL view, the sky/tone/fix panel (featureList, the
 * nested nav host), the tool list, the value slider and bottom bar, and the two loaders. Its one
 * variable, the screen's view model, drives the slider bar and the bottom bar.
 */
public abstract class SkyViewBindings extends ViewDataBinding {
    @NonNull public final Toolbar toolbar;
    @NonNull public final GLView glView;
    /**
     * Included layouts are held as their own bindings rather than as views: the slider bar here,
     * and the bottom bar, card and progress loaders below.
     */
    @NonNull public final SliderToolbarBinding valueSlider;
    @NonNull public final FragmentContainerView featureList;
    @NonNull public final TextView headerView;
    @NonNull public final RecyclerView actionList;
    @NonNull public final EditorToolbarBinding actionBar;
    @NonNull public final View overlayView;
    @NonNull public final LoadingCardBinding loadingCard;
    @NonNull public final ProgressBaseBinding loadingLayout;

    /**
     * Written by the subclass's setViewModel; null until one is set, and it can be set back to
     * null.
     */
    @Nullable
    protected SkyViewModel mViewModel;

    protected SkyViewBindings(Object bindingComponent, View root, Toolbar toolbar, GLView glView,
            SliderToolbarBinding valueSlider, FragmentContainerView featureList, TextView headerView,
            RecyclerView actionList, EditorToolbarBinding actionBar, View overlayView,
            LoadingCardBinding loadingCard, ProgressBaseBinding loadingLayout) {
        // 0 observed fields: nothing here is watched for changes, so updates come only through
        // setViewModel.
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.glView = glView;
        this.valueSlider = valueSlider;
        this.featureList = featureList;
        this.headerView = headerView;
        this.actionList = actionList;
        this.actionBar = actionBar;
        this.overlayView = overlayView;
        this.loadingCard = loadingCard;
        this.loadingLayout = loadingLayout;
    }

    @Nullable
    public SkyViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SkyViewModel viewModel);

    @NonNull
    public static SkyViewBindings inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the concrete binding made for sky_fragment; the caller does not need to know its
        // type.
        return DataBindingUtil.inflate(inflater, R.layout.sky_fragment, root, attachToRoot);
    }
}
