/*
 * Turns the inflated loading dialog into a DummyLoadingBinding. The static tables place the root,
 * the card, three included ad layouts and three id views in an eight-slot array, and the
 * constructor passes those slots up. The other methods forward invalidation, rebinding and
 * lifecycle to the included layouts.
 */
package adview;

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

import ads.view.DummyAdBaseBinding;
import ads.view.DummyLoadingBinding;

import app.ads.binding.NativeAdActionBase;
import app.ads.binding.NativeAdPlainBase;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvenia.pictroEdit.R;

/**
 * Binding of layout_loading_dialog: the "Processing..." card, its two native-ad call-to-action
 * layouts and the placeholder shown where no ad is. It binds no values.
 */
public final class LoadingDialogBinding extends DummyLoadingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // All three includes are children of the view at slot 1 and land in slots 2 to 4. The
        // constructor casts these to the two call-to-action bindings and the placeholder.
        sIncludes.setIncludes(1,
            new String[]{"small_native_ad_cta_btm_ctr", "small_native_ad_cta_btm_ctr_old", "layout_dummy_ad"},
            new int[]{2, 3, 4},
            new int[]{R.layout.small_native_ad_cta_btm_ctr, R.layout.small_native_ad_cta_btm_ctr_old, R.layout.layout_dummy_ad});
        // Slots 5 to 7. The constructor takes progressBar from slot 7 and waitText from title_text
        // at slot 6.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvPleaseWait, 5);
        viewIdMap.put(R.id.title_text, 6);
        viewIdMap.put(R.id.progressBar, 7);
    }

    /**
     * All bits are set at the start, so hasPendingBindings is true until the first executeBindings
     * clears them.
     */
    public long dirtyFlags = -1L;

    public LoadingDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, viewIdMap));
    }

    private LoadingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (LinearLayout) bindings[1],
            (NativeAdActionBase) bindings[2],
            (NativeAdPlainBase) bindings[3],
            (DummyAdBaseBinding) bindings[4],
            (LinearProgressIndicator) bindings[7],
            (TextView) bindings[6]);
        rootLayout.setTag(null);
        // The included bindings are registered as contained before invalidateAll runs, because
        // invalidateAll reaches into them.
        setContainedBinding(ctaLayout);
        setContainedBinding(ctaOldLayout);
        setContainedBinding(dummyAdLayout);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stored on the root so that DataBindingUtil.getBinding can return this binding for it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // There is nothing of its own to bind, so a pass only clears the flags and runs the
        // includes' pending bindings.
        executeBindingsOn(ctaLayout);
        executeBindingsOn(ctaOldLayout);
        executeBindingsOn(dummyAdLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending while any included layout still has work, even after this binding's own flags
        // are clear.
        return ctaLayout.hasPendingBindings() || ctaOldLayout.hasPendingBindings()
                || dummyAdLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        ctaLayout.invalidateAll();
        ctaOldLayout.invalidateAll();
        dummyAdLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData in the included layouts is observed with the same owner.
        ctaLayout.setLifecycleOwner(lifecycleOwner);
        ctaOldLayout.setLifecycleOwner(lifecycleOwner);
        dummyAdLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
