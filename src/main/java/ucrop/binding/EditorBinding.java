/*
 * Stores eleven references to the editor screen's views and panels, all final and passed in by a
 * subclass. It declares no variables or inflate method, so the subclass supplies the layout
 * mapping and the binding logic.
 */
package ucrop.binding;

import ai.prinolix.photoeditor.ucrop.view.UCropView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ads.view.DummyLoadingBinding;

import app.listing.binding.AnimationBaseBinding;

public abstract class EditorBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;

    /**
     * Every reference field is final and marked non-null. Each is fixed at construction, and no
     * setter replaces it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final FrameLayout previewFrame;

    @NonNull
    public final DummyLoadingBinding toolPanel;

    @NonNull
    public final AnimationBaseBinding toolbarPanel;

    @NonNull
    public final FrameLayout cropFrame;

    @NonNull
    public final RelativeLayout overlay;

    @NonNull
    public final UCropView cropView;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public EditorBinding
    (
        final Object _bindingComponent,
        final View _root,
        final ConstraintLayout root,
        final ConstraintLayout bottomPanel,
        final AppCompatImageView backButton,
        final ViewPager2 pager,
        final TabLayout tabs,
        final FrameLayout previewFrame,
        final DummyLoadingBinding toolPanel,
        final AnimationBaseBinding toolbarPanel,
        final FrameLayout cropFrame,
        final RelativeLayout overlay,
        final UCropView cropView
    )
    {
        // The count of 2 tells the base class to reserve two observable field slots, where every
        // other binding in this package passes zero.
        super( _bindingComponent, _root, 2 );
        this.root = root;
        this.bottomPanel = bottomPanel;
        this.backButton = backButton;
        this.pager = pager;
        this.tabs = tabs;
        this.previewFrame = previewFrame;
        this.toolPanel = toolPanel;
        this.toolbarPanel = toolbarPanel;
        this.cropFrame = cropFrame;
        this.overlay = overlay;
        this.cropView = cropView;
    }

}
