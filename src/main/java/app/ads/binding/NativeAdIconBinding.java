/*
 * Binds a NativeAd to an icon layout whose NativeAdView is the slot-0 root and is kept as adView.
 * With no setter in the base, setVariable with id 1 stores the ad, marks bit 0, notifies property
 * 1 and requests a rebind. executeBindings takes and clears the flags under the lock and, if
 * either bit was set, calls populateNativeAdView with adView and the current ad. The constructor's
 * invalidateAll guarantees a first pass even without an ad.
 */
package app.ads.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.velvenia.pictroEdit.R;

public final class NativeAdIconBinding extends NativeAdIconBase  {

    /**
     * Id-to-slot positions for mapBindings; slot 0, the NativeAdView root, is not listed.
     */
    @Nullable
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.cardView, 1);
        viewIndexes.put(R.id.ad_icon, 2);
        viewIndexes.put(R.id.tvTitle, 3);
        viewIndexes.put(R.id.adTag, 4);
        viewIndexes.put(R.id.btnCallToAction, 5);
    }
    
    // bit 0: nativeAd changed, bit 1: full rebind
    public long dirtyFlags = -1L;

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (1 == variableId) {
            nativeAd = ((com.google.android.gms.ads.nativead.NativeAd) value);
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public NativeAdIconBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // An array of 6 spans slots 0 through 5, with btnCallToAction at 5 the highest.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIndexes));
    }

    private NativeAdIconBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0 serves as both the root and the NativeAdView passed on as adView.
        super(view, (NativeAdView) bindings[0], component);
        // the casts check the types of the inflated views
        final android.widget.ImageView adIcon = (android.widget.ImageView) bindings[2];
        final android.widget.TextView adTag = (android.widget.TextView) bindings[4];
        final androidx.appcompat.widget.AppCompatButton btnCallToAction = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        final androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) bindings[1];
        final com.google.android.gms.ads.nativead.NativeAdView nativeAdView = (com.google.android.gms.ads.nativead.NativeAdView) bindings[0];
        final android.widget.TextView tvTitle = (android.widget.TextView) bindings[3];
        // Clears the ad view's plain tag after mapping; the binding is kept under R.id.dataBinding
        // on the root.
        this.adView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets 0x2 in place of the initial -1, so the first pass populates the view even with a
        // null ad.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment; any pending bit 0 is absorbed because both bits trigger the
                // same populate call.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen together under the lock, so a setVariable during
            // population is kept for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    
            com.google.android.gms.ads.nativead.NativeAd nativeAd = this.nativeAd;
        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the ad view is
        // populated with whatever nativeAd holds, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {
            ads.NativeAdBinderKt.populateNativeAdView(this.adView, nativeAd);
        }
    }
  }
