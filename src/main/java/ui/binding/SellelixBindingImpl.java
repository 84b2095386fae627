/*
 * Binds thirteen view slots, wires the two include bindings as children and turns variable changes
 * into bits of dirtyFlags. Setters and invalidateAll set bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, applies only the parts whose bits are
 * set and always runs the included bindings.
 */
package ui.binding;

import ai.prinolix.photoeditor.sellelix.ui.SellelixViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.velvenia.pictroEdit.R;

import app.animation.TitledItem;
import app.listing.binding.EditorToolbarBinding;
import ads.view.ProgressBaseBinding;
import ui.listener.ViewClickListener;

public final class SellelixBindingImpl extends SellelixBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_BY_ID;
    static {
        // 13 slots in all; the root at index 0 contains the includes layout_bottombar and
        // layout_ai_loading_dialog, which fill slots 3 and 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(0,
                new String[]{"layout_bottombar", "layout_ai_loading_dialog"},
                new int[]{3, 4},
                new int[]{R.layout.layout_bottombar, R.layout.layout_ai_loading_dialog});
        // Plain views take slots 5 to 12; slots 1 and 2, which hold the two buttons, are not
        // listed here.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.toolbar, 5);
        VIEWS_BY_ID.put(R.id.baseImageView, 6);
        VIEWS_BY_ID.put(R.id.face_detection_banner, 7);
        VIEWS_BY_ID.put(R.id.bgRvFeatures, 8);
        VIEWS_BY_ID.put(R.id.pbLoading, 9);
        VIEWS_BY_ID.put(R.id.lottiePbLoading, 10);
        VIEWS_BY_ID.put(R.id.pbLoadingText, 11);
        VIEWS_BY_ID.put(R.id.lottieSuccess, 12);
    }

    /**
     * Bits: 1 loading dialog changed, 2 bottom bar changed, 4 aiModel, 8 viewModel, 16 full
     * invalidation. It starts at -1 until the constructor's invalidateAll replaces it with 16.
     */
    public long dirtyFlags = -1;

    @Nullable
    public final ViewClickListener primaryClickListener;
    @Nullable
    public final ViewClickListener secondaryClickListener;

    public SellelixBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_BY_ID));
    }

    private SellelixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[6],
                (RecyclerView) bindings[8],
                (TextView) bindings[7],
                (FrameLayout) bindings[1],
                (FrameLayout) bindings[2],
                (EditorToolbarBinding) bindings[3],
                (ProgressBaseBinding) bindings[4],
                (LottieAnimationView) bindings[10],
                (LottieAnimationView) bindings[12],
                (CardView) bindings[9],
                (ConstraintLayout) bindings[0],
                (Toolbar) bindings[5]);
        TextView loadingText = (TextView) bindings[11];
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        // Registering each include as a contained binding makes it a child of this binding.
        if (bottomBar != null) {
            setContainedBinding(bottomBar);
        }
        if (loadingDialog != null) {
            setContainedBinding(loadingDialog);
        }
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bind onClickListeners..
        primaryClickListener = new ViewClickListener(this, 1);
        secondaryClickListener = new ViewClickListener(this, 2);
        // Invalidate all..
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means that a setter running during this
            // pass leaves its bit set for the next pass, which its own requestRebind schedules.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TitledItem aiModel = mAiModel;
        SellelixViewModel viewModel = mViewModel;

        // Only a full invalidation (16) attaches the listeners; they are never replaced
        // afterwards.
        if ((dirtyFlags & 16) != 0) {
            primaryButton.setOnClickListener(primaryClickListener);
            secondaryButton.setOnClickListener(secondaryClickListener);
        }
        // 24 is viewModel (8) plus full invalidation (16). For example, setViewModel alone leaves
        // 8, which passes this test but fails the tests against 16 and 20.
        if ((dirtyFlags & 24) != 0) {
            this.bottomBar.setHandler(viewModel);
        }
        // 20 is aiModel (4) plus full invalidation (16).
        if ((dirtyFlags & 20) != 0) {
            this.bottomBar.setItem(aiModel);
        }
        // Update view bindings..
        executeBindingsOn(this.bottomBar);
        // The includes run their own pending bindings on every pass, whatever bits were set; bits
        // 1 and 2 are tested nowhere else.
        executeBindingsOn(this.loadingDialog);

    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either include also counts as pending for this binding.
        if (this.bottomBar.hasPendingBindings()) {
            return true;
        }
        if (this.loadingDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        bottomBar.invalidateAll();
        loadingDialog.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int index) {
        switch (localFieldId) {
            // Local field 0 is the loading dialog; only a change with index 0 sets bit 1 and is
            // accepted.
            case 0 : {
                final ProgressBaseBinding changedDialog = (ProgressBaseBinding) object;
                if (index == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            // Local field 1 is the bottom bar, which onBottomBarChanged handles.
            case 1 : {
                final EditorToolbarBinding changedBottomBar = (EditorToolbarBinding) object;
                return onBottomBarChanged(index);
            }
        }
        return false;
    }

    /**
     * Sets bit 2 and accepts the change only for index 0; other indexes are ignored.
     */
    public final boolean onBottomBarChanged(final int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner as this binding.
        this.bottomBar.setLifecycleOwner(lifecycleOwner);
        this.loadingDialog.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Ids 43 and 44 are the ones the setters announce with notifyPropertyChanged; any other id
        // leaves state untouched and returns false.
        if (43 == variableId) {

            setAiModel((TitledItem) value);
        } else if (44 == variableId) {

            setViewModel((SellelixViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAiModel(@Nullable final TitledItem aiModel) {
        this.mAiModel = aiModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Notifies listeners of property 43, then requests a rebind so that executeBindings sees
        // bit 4 and calls bottomBar.setItem.
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable final SellelixViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Same pattern with bit 8 and property 44, which leads to bottomBar.setHandler on the next
        // pass.
        notifyPropertyChanged(44);
        requestRebind();
    }

}
