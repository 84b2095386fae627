/*
 * Maps the inflated error dialog into a binding. The static tables tell mapBindings where each
 * view and included layout lands in a ten-slot array, and the constructor hands those slots to the
 * base class. The dirty-flag methods only forward rebinding to the two included ad layouts.
 */
package adview;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.binding.NativeAdActionBase;

import com.velvenia.pictroEdit.R;

import ads.view.ConfirmDialogBaseBinding;
import ads.view.DummyAdBaseBinding;
/**
 * Binding of layout_error_dialog: title, message, two buttons and the ad slots.
 */
public final class ErrorDialogBinding extends ConfirmDialogBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Both includes sit inside the view at slot 1 and fill slots 2 and 3, the same slots the
        // constructor casts to the ad bindings.
        String[] layouts = {"small_native_ad_cta_btm_ctr", "layout_dummy_ad"};
        sIncludes.setIncludes(1, layouts, new int[]{2, 3}, new int[]{R.layout.small_native_ad_cta_btm_ctr,
                R.layout.layout_dummy_ad});
        // Views with ids but no binding expressions, placed in slots 4 to 9.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvTitle, 4);
        viewIdMap.put(R.id.tvMsg, 5);
        viewIdMap.put(R.id.barrier_btn_top, 6);
        viewIdMap.put(R.id.btnDiscard, 7);
        viewIdMap.put(R.id.btnCancel, 8);
        viewIdMap.put(R.id.barrier_btn_bottom, 9);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final FrameLayout rootFrame;

    public ErrorDialogBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, viewIdMap));
    }

    private ErrorDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is btnCancel, 7 is btnDiscard, 4 is tvTitle and 5 is tvMsg, following the
        // viewIdMap entries above.
        super(bindingComponent, root,
            (Button) bindings[8],
            (Button) bindings[7],
            (NativeAdActionBase) bindings[2],
            (DummyAdBaseBinding) bindings[3],
            (TextView) bindings[4],
            (TextView) bindings[5]);
        setContainedBinding(ctaLayout);
        setContainedBinding(dummyAdLayout);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after the included bindings are set, because it invalidates them too and
        // schedules the first rebind.
        invalidateAll();
    }
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // There are no own expressions to evaluate, so a pass only clears the flags and rebinds
        // the includes.
        executeBindingsOn(ctaLayout);
        executeBindingsOn(dummyAdLayout);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (ctaLayout.hasPendingBindings()) {
            return true;
        }
        if (dummyAdLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        ctaLayout.invalidateAll();
        dummyAdLayout.invalidateAll();
        requestRebind();
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 sets bit 1 and local field 1 (via onChangeCtaLayout) sets bit 2, each only
        // for field id 0. Any other ids report no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeCtaLayout(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    public final boolean onChangeCtaLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

}
