/*
 * Holds direct references to the crop screen's views, so code can use them without looking views
 * up by id. The constructor receives each view already found and stores it in a public final
 * field, so the references are fixed for the binding's life. The @NonNull fields must exist in the
 * layout; the three included bindings are @Nullable and callers must check them before use.
 */
package databinding;

import ai.prinolix.photoeditor.ucrop.view.UCropView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ads.view.DummyLoadingBinding;

import app.listing.binding.AnimationBaseBinding;

/**
 * Binding of layout ucrop_fragment, the crop screen: close and apply buttons, the crop view, the
 * tool pager with its tabs, loading overlays and the processing panel. The included bindings are
 * null while their layouts' mappers are not joined.
 */
public abstract class UcropFragmentBinding extends ViewDataBinding {
    /**
     * The layout's root view, passed in as the first view.
     */
    @NonNull
    public final ConstraintLayout cropContainer;
    @NonNull
    public final AppCompatImageView applyIconView;
    @NonNull
    public final ConstraintLayout applyImageView;
    @NonNull
    public final RelativeLayout photoBox;
    @NonNull
    public final UCropView ucropView;
    @NonNull
    public final ConstraintLayout bottomPanel;
    @NonNull
    public final ViewPager2 cropTabContent;
    @NonNull
    public final TabLayout cropTabs;
    @NonNull
    public final FrameLayout previewFrame;
    /**
     * Typed as a plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View apiCallLoadingView;
    @NonNull
    public final FrameLayout adContainer;
    /**
     * composeLoadingView and toolbarPanel have the same binding type, so only the field name tells
     * them apart.
     */
    @Nullable
    public final AnimationBaseBinding composeLoadingView;
    @Nullable
    public final AnimationBaseBinding toolbarPanel;
    @Nullable
    public final DummyLoadingBinding toolPanel;

    /**
     * localFieldCount is the number of observable fields the binding watches; the subclass passes
     * 0 since this layout watches none.
     */
    protected UcropFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout cropContainer, AppCompatImageView applyIconView, ConstraintLayout applyImageView,
            RelativeLayout photoBox, UCropView ucropView, ConstraintLayout bottomPanel, ViewPager2 cropTabContent,
            TabLayout cropTabs, FrameLayout previewFrame, View apiCallLoadingView, FrameLayout adContainer,
            AnimationBaseBinding composeLoadingView, AnimationBaseBinding toolbarPanel, DummyLoadingBinding toolPanel) {
        super(bindingComponent, root, localFieldCount);
        this.cropContainer = cropContainer;
        this.applyIconView = applyIconView;
        this.applyImageView = applyImageView;
        this.photoBox = photoBox;
        this.ucropView = ucropView;
        this.bottomPanel = bottomPanel;
        this.cropTabContent = cropTabContent;
        this.cropTabs = cropTabs;
        this.previewFrame = previewFrame;
        this.apiCallLoadingView = apiCallLoadingView;
        this.adContainer = adContainer;
        this.composeLoadingView = composeLoadingView;
        this.toolbarPanel = toolbarPanel;
        this.toolPanel = toolPanel;
    }
}
