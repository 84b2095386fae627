/*
 * Binds the native ad layout, which has no variables and no observed data. The constructor maps
 * twelve slots, passes nine views to the base class, clears the root's mapping tag, registers
 * itself on the root and marks itself dirty. executeBindings only clears the dirty state; the ad
 * content is not written here.
 */
package ads.view;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.velvenia.pictroEdit.R;

public final class NativeAdBinding extends NativeAdBaseBinding {
    /**
     * Eleven ids fill slots 1 to 11 and the root takes slot 0, which is why mapBindings is given a
     * size of 12. Slots 6, 7 and 11 (cvBackground, cardView, tvAdInfo) are mapped but not kept in
     * fields.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.mediaView, 1);
        viewIdMap.put(R.id.cvClose, 2);
        viewIdMap.put(R.id.tvCounter, 3);
        viewIdMap.put(R.id.ivClose, 4);
        viewIdMap.put(R.id.adOptionView, 5);
        viewIdMap.put(R.id.cvBackground, 6);
        viewIdMap.put(R.id.cardView, 7);
        viewIdMap.put(R.id.ad_icon, 8);
        viewIdMap.put(R.id.ad_headline, 9);
        viewIdMap.put(R.id.ad_call_to_action, 10);
        viewIdMap.put(R.id.tvAdInfo, 11);
    }

    /**
     * Starts with every bit set, so the binding is pending until its first executeBindings.
     */
    public long dirtyFlags = -1L;

    public NativeAdBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private NativeAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot above. For example, slot 10 (ad_call_to_action) must be a
        // MaterialButton and slot 1 (mediaView) must be a MediaView, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root,
            (MaterialButton) bindings[10],
            (TextView) bindings[9],
            (ImageView) bindings[8],
            (FrameLayout) bindings[5],
            (CardView) bindings[2],
            (ImageView) bindings[4],
            (MediaView) bindings[1],
            (NativeAdView) bindings[0],
            (TextView) bindings[3]);
        // Clears the mapping tag on the root NativeAdView after mapBindings has read it.
        this.nativeAdView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Clears the dirty flags; this layout has nothing to bind.
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    // Reports whether bindings are pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable fields are registered with the base class.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId without storing the value.
        return true;
    }
}
