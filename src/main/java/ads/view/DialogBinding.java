/*
 * Binds the dialog layout whose root FrameLayout wraps a ConstraintLayout with two included ad
 * layouts, title and message texts, two buttons and two barriers. The constructor maps ten slots,
 * registers both included bindings as children, clears the mapping tags and then calls
 * invalidateAll. Dirty state uses three bits: 4 for a full rebind of this binding, and 1 and 2 for
 * changes reported through onFieldChange. executeBindings clears these bits and forwards execution
 * to both children; no values are written to this layout's own views.
 */
package ads.view;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.binding.NativeAdActionBase;

import com.velvenia.pictroEdit.R;

public final class DialogBinding extends DialogBaseBinding {
    /**
     * Sized to ten slots to match the mapBindings call; only slot 1 carries includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        String[] layouts = {"small_native_ad_cta_btm_ctr", "layout_dummy_ad"};
        // The names, slot indexes and layout ids are matched by position. The first include goes
        // to slot 2 with small_native_ad_cta_btm_ctr, and the second goes to slot 3 with
        // layout_dummy_ad.
        sIncludes.setIncludes(1, layouts, new int[]{2, 3}, new int[]{R.layout.small_native_ad_cta_btm_ctr,
                R.layout.layout_dummy_ad});
        viewIdMap = new SparseIntArray();
        // Plain views take slots 4 to 9. Only slots 7 and 8 end up in fields; the title, the
        // message and both barriers are mapped but not stored.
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

    public DialogBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, viewIdMap));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot numbers above. Slot 8 (btnCancel) is cancelButton, slot 7
        // (btnDiscard) is discardButton, slot 2 is the call-to-action include and slot 3 is the
        // dummy ad include.
        super(bindingComponent, root,
            (Button) bindings[8],
            (Button) bindings[7],
            (NativeAdActionBase) bindings[2],
            (DummyAdBaseBinding) bindings[3]);
        // Register this binding as the container of the included layouts
        setContainedBinding(ctaLayout);
        setContainedBinding(dummyAdLayout);
        // Slot 0 is the root view itself, kept as a FrameLayout field.
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last because invalidateAll calls into both included bindings, which must already be
        // assigned and registered.
        invalidateAll();
    }

    // Clears the dirty flags and runs the included bindings.
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // executeBindingsOn lets each included binding apply its own pending work in the same
        // pass. It runs after this binding's flags are cleared.
        executeBindingsOn(ctaLayout);
        executeBindingsOn(dummyAdLayout);
    }

    // Reports whether this or an included binding has pending bindings.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The children are queried outside the lock, so only this binding's own flags are read
        // under its monitor.
        if (ctaLayout.hasPendingBindings()) {
            return true;
        }
        if (dummyAdLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks everything dirty, including the included bindings, and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops bits 1 and 2, because a full rebind of this
            // binding and both children covers those changes.
            dirtyFlags = 4L;
        }
        ctaLayout.invalidateAll();
        dummyAdLayout.invalidateAll();
        requestRebind();
    }

    // Local field 0 is dummyAdLayout, 1 is ctaLayout.
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Example: localFieldId 1 with fieldId 0 goes to onChangeCtaLayout and sets bit 2.
        // localFieldId 0 with fieldId 0 sets bit 1. Any other localFieldId, or a nonzero fieldId,
        // returns false and leaves the flags as they were.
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

    /**
     * Returns true for every variableId without storing the value.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only fieldId 0 counts as a change and ORs in bit 2; any other fieldId returns false with no
     * flag change.
     */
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
