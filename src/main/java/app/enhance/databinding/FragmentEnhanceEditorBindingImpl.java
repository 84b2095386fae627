/*
 * Concrete binding for the enhance editor screen. The constructor maps the inflated tree into
 * twelve slots, hands the typed slots to the base, registers the bottom bar and loading dialog as
 * contained bindings, and schedules a full rebind. Setters and change notifications OR bits into
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears those
 * flags, pushes viewModel and enhanceItem into the bottom bar, and runs both included bindings.
 * Clicks on bottomBarContainer reach this object through mCallback1.
 */
package app.enhance.databinding;

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorViewModel;
import ai.prinolix.photoeditor.custom.compare.CompareContainer;

import ads.view.ProgressBaseBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.TitledItem;
import app.listing.binding.EditorToolbarBinding;
import app.ui.listener.ClickDelegate;

import com.airbnb.lottie.LottieAnimationView;
import com.velvenia.pictroEdit.R;

/**
 * Dirty bits: 1 aiLoadingDialog, 2 bottomBar, 4 enhanceItem, 8 viewModel, 16 full rebind; executeBindings()
 * applies them to the views.
 */
public final class FragmentEnhanceEditorBindingImpl extends FragmentEnhanceEditorBinding implements ClickDelegate.ClickCallback {
    /**
     * Twelve slots in all. Per the static block, slot 0 is the root, and it includes the bottom
     * bar at slot 2 and the loading dialog at slot 3.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set until invalidateAll() overwrites it with 16.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final ClickDelegate mCallback1;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_bottombar", "layout_ai_loading_dialog"}, new int[]{2, 3}, new int[]{R.layout.layout_bottombar, R.layout.layout_ai_loading_dialog});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Maps view ids to slots 4 to 11. Slots 0 and 1 are not in this map, so mapBindings
        // locates them another way, and the constructor clears their tags afterwards.
        sparseIntArray.put(R.id.toolbar, 4);
        VIEW_IDS.put(R.id.baseImageView, 5);
        VIEW_IDS.put(R.id.compareContainer, 6);
        VIEW_IDS.put(R.id.bgRvFeatures, 7);
        VIEW_IDS.put(R.id.pbLoading, 8);
        VIEW_IDS.put(R.id.lottiePbLoading, 9);
        VIEW_IDS.put(R.id.pbLoadingText, 10);
        VIEW_IDS.put(R.id.lottieSuccess, 11);
    }

    public FragmentEnhanceEditorBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, INCLUDES, VIEW_IDS));
    }

    private FragmentEnhanceEditorBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot indices must match the maps above: for example, slot 5 is baseImageView and slot 1
        // is bottomBarContainer. A mismatch throws ClassCastException here.
        super(component, root, (ImageView) bindings[5], (RecyclerView) bindings[7], (CompareContainer) bindings[6],
                (FrameLayout) bindings[1], (EditorToolbarBinding) bindings[2], (ProgressBaseBinding) bindings[3],
                (LottieAnimationView) bindings[9], (LottieAnimationView) bindings[11], (CardView) bindings[8],
                (ConstraintLayout) bindings[0], (Toolbar) bindings[4]);
        this.bottomBarContainer.setTag((Object) null);
        if (this.bottomBar != null) {
            setContainedBinding(this.bottomBar);
        }
        if (this.aiLoadingDialog != null) {
            setContainedBinding(this.aiLoadingDialog);
        }
        this.rootLayout.setTag((Object) null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so that the full-rebind pass can attach it to
        // bottomBarContainer.
        this.mCallback1 = new ClickDelegate(this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are read under the lock, and each included binding is then asked separately,
        // so a pending change in either child also reports true.
        return this.bottomBar.hasPendingBindings() || this.aiLoadingDialog.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 alone makes executeBindings redo every step,
            // which makes any other bits redundant.
            this.mDirtyFlags = 16L;
        }
        this.bottomBar.invalidateAll();
        this.aiLoadingDialog.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int fieldIndex, Object localFieldObj, int field) {
        switch (fieldIndex) {
            case 0:
                ProgressBaseBinding changedDialog = (ProgressBaseBinding) localFieldObj;
                if (field != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                EditorToolbarBinding changedBottomBar = (EditorToolbarBinding) localFieldObj;
                return onChangeBottomBar(field);
            default:
                return false;
        }
    }

    public final boolean onChangeBottomBar(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included bindings observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomBar.setLifecycleOwner(lifecycleOwner);
        this.aiLoadingDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        // Id 43 routes to setEnhanceItem and id 44 to setViewModel. Any other id returns false, so
        // the caller knows it was not accepted.
        if (43 == variableId) {
            setEnhanceItem((TitledItem) obj);
        } else if (44 != variableId) {
            return false;
        } else {
            setViewModel((EnhanceEditorViewModel) obj);
        }
        return true;
    }

    @Override
    public final void setEnhanceItem(@Nullable TitledItem item) {
        this.enhanceItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable EnhanceEditorViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are taken and cleared under the lock. A setter that runs during the binding
            // pass therefore sets fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        TitledItem enhanceItem = this.enhanceItem;
        EnhanceEditorViewModel viewModel = this.viewModel;
        // Mask 24 covers bits 8 and 16, and mask 20 covers bits 4 and 16. For example, flags 4 run
        // only setItem, flags 16 run all three steps, and flags 1 or 2 run none of them.
        long dirtyFlagsVmObs = 24 & dirtyFlags;
        long dirtyFlagsEnhanceItem = 20 & dirtyFlags;
        if ((16 & dirtyFlags) != 0) {
            this.bottomBarContainer.setOnClickListener(this.mCallback1);
        }
        if (dirtyFlagsVmObs != 0) {
            this.bottomBar.setHandler(viewModel);
        }
        if (dirtyFlagsEnhanceItem != 0) {
            this.bottomBar.setItem(enhanceItem);
        }
        // The included bindings run on every pass regardless of the flags, so their own pending
        // changes are applied too.
        executeBindingsOn(this.bottomBar);
        executeBindingsOn(this.aiLoadingDialog);
    }
}
