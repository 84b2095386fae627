/*
 * Binds the progress dialog layout, in which a root FrameLayout wraps a LinearLayout holding two
 * included ad layouts, a wait text, a title text and a progress indicator. The constructor maps
 * seven slots, registers both included bindings, clears the mapping tags and invalidates
 * everything. Dirty state uses bit 4 for a full rebind and bits 1 and 2 for changes reported
 * through onFieldChange. executeBindings clears the bits and forwards to both children.
 * setLifecycleOwner passes the owner down to both of them.
 */
package ads.view;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ads.binding.NativeAdActionBase;
import app.ads.binding.NativeAdPlainBase;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvenia.pictroEdit.R;

public final class ProgressDialogBinding extends ProgressBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        String[] layouts = {"small_native_ad_cta_btm_ctr", "small_native_ad_cta_btm_ctr_old"};
        // Matched by position: small_native_ad_cta_btm_ctr goes to slot 2 and
        // small_native_ad_cta_btm_ctr_old goes to slot 3.
        sIncludes.setIncludes(1, layouts, new int[]{2, 3}, new int[]{R.layout.small_native_ad_cta_btm_ctr,
                R.layout.small_native_ad_cta_btm_ctr_old});
        viewIdMap = new SparseIntArray();
        // Plain views take slots 4 to 6. tvPleaseWait (4) is mapped but not kept, while title_text
        // (5) becomes waitText and progressBar (6) becomes the progress indicator.
        viewIdMap.put(R.id.tvPleaseWait, 4);
        viewIdMap.put(R.id.title_text, 5);
        viewIdMap.put(R.id.progressBar, 6);
    }

    /**
     * Every bit is set at first, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final FrameLayout rootFrame;

    public ProgressDialogBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, viewIdMap));
    }

    private ProgressDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is rootLayout, slot 2 the NativeAdActionBase include and slot 3 the
        // NativeAdPlainBase include. Changing the slot numbers above breaks these casts.
        super(bindingComponent, root,
            (LinearLayout) bindings[1],
            (NativeAdActionBase) bindings[2],
            (NativeAdPlainBase) bindings[3],
            (LinearProgressIndicator) bindings[6],
            (TextView) bindings[5]);
        // Clears the mapping tag on the LinearLayout that holds the includes.
        rootLayout.setTag(null);
        // Register this binding as the container of the included layouts
        setContainedBinding(ctaLayout);
        setContainedBinding(ctaOldLayout);
        // Slot 0 is the root view itself, kept as a FrameLayout field.
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after both included bindings are assigned, because invalidateAll calls into each of
        // them.
        invalidateAll();
    }

    // Clears the dirty flags and runs the included bindings.
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Each child then applies its own pending changes in this same pass.
        executeBindingsOn(ctaLayout);
        executeBindingsOn(ctaOldLayout);
    }

    // Reports whether this or an included binding has pending bindings.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The children are checked outside the lock, so only this binding's flags are read under
        // its monitor.
        if (ctaLayout.hasPendingBindings()) {
            return true;
        }
        if (ctaOldLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks everything dirty, including the included bindings, and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites bits 1 and 2 with the full-rebind bit, since both children are
            // invalidated next.
            dirtyFlags = 4L;
        }
        ctaLayout.invalidateAll();
        ctaOldLayout.invalidateAll();
        requestRebind();
    }

    // Local field 0 is ctaOldLayout, 1 is ctaLayout.
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Example: localFieldId 1 with fieldId 0 sets bit 2 through onChangeCtaLayout.
        // localFieldId 0 with fieldId 0 sets bit 1. Any other localFieldId, or a nonzero fieldId,
        // returns false and leaves the flags unchanged.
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
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base call sets the owner for this binding; the next two lines pass the same owner,
        // which may be null, to each included binding.
        super.setLifecycleOwner(lifecycleOwner);
        ctaLayout.setLifecycleOwner(lifecycleOwner);
        ctaOldLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId without storing the value.
        return true;
    }

    public final boolean onChangeCtaLayout(int fieldId) {
        // Only fieldId 0 ORs in bit 2 and returns true; any other fieldId returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

}
