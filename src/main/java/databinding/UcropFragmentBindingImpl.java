/*
 * Finds the views of ucrop_fragment once through mapBindings, then passes each array slot, cast to
 * its type, to the parent constructor. The layout has no variables, so binding does nothing for
 * its own views: invalidateAll, hasPendingBindings and executeBindings only track one dirty flag
 * and forward to whichever included bindings exist. The flag starts non-zero, is set again by
 * invalidateAll and cleared by executeBindings.
 */
package databinding;

import ai.prinolix.photoeditor.ucrop.view.UCropView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvenia.pictroEdit.R;

import ads.view.DummyLoadingBinding;

import app.listing.binding.AnimationBaseBinding;

/**
 * ucrop_fragment has no variables: the binding only maps its views (slots 1-11 by id) and its
 * three included layouts (slots 12-14).
 */
public class UcropFragmentBindingImpl extends UcropFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 15 slots: slot 0 is the root and the included layouts are attached under it at slots 12
        // to 14, two of them sharing the same progress layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
                new String[]{"layout_lottie_progress", "layout_lottie_progress", "layout_loading_dialog"},
                new int[]{12, 13, 14},
                new int[]{R.layout.layout_lottie_progress, R.layout.layout_lottie_progress, R.layout.layout_loading_dialog});
        // Each id's number is the slot the private constructor reads that view from, so these
        // numbers and the casts there must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.applyIconView, 1);
        sViewsWithIds.put(R.id.applyImageView, 2);
        sViewsWithIds.put(R.id.photoBox, 3);
        sViewsWithIds.put(R.id.ucropView, 4);
        sViewsWithIds.put(R.id.bottomPanel, 5);
        sViewsWithIds.put(R.id.cropTabContent, 6);
        sViewsWithIds.put(R.id.cropTabs, 7);
        sViewsWithIds.put(R.id.previewFrame, 8);
        sViewsWithIds.put(R.id.apiCallLoadingView, 9);
        sViewsWithIds.put(R.id.adContainer, 10);
    }

    /**
     * Any non-zero value counts as pending, so a new binding starts out needing a pass.
     */
    private long mDirtyFlags = -1;

    public UcropFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private UcropFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11 is not read; the included bindings come from slots 12 to 14.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1],
                (ConstraintLayout) bindings[2], (RelativeLayout) bindings[3], (UCropView) bindings[4],
                (ConstraintLayout) bindings[5], (ViewPager2) bindings[6], (TabLayout) bindings[7],
                (FrameLayout) bindings[8], (View) bindings[9], (FrameLayout) bindings[10],
                (AnimationBaseBinding) bindings[12], (AnimationBaseBinding) bindings[13],
                (DummyLoadingBinding) bindings[14]);
        // The root tag was only needed to find this binding; clearing it leaves the root free for
        // setRootTag, which stores this binding on it.
        this.cropContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The included bindings may be null, so each is checked before it is invalidated.
        if (composeLoadingView != null) composeLoadingView.invalidateAll();
        if (toolbarPanel != null) toolbarPanel.invalidateAll();
        if (toolPanel != null) toolPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while this binding's own flag is set, or while any included binding that exists
        // still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return (composeLoadingView != null && composeLoadingView.hasPendingBindings())
                || (toolbarPanel != null && toolbarPanel.hasPendingBindings())
                || (toolPanel != null && toolPanel.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the included bindings run, so an invalidate during their
            // pass marks this binding dirty again.
            mDirtyFlags = 0;
        }
        if (composeLoadingView != null) executeBindingsOn(composeLoadingView);
        if (toolbarPanel != null) executeBindingsOn(toolbarPanel);
        if (toolPanel != null) executeBindingsOn(toolPanel);
    }
}
