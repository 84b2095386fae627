/*
 * Binds a NativeAd to a compact layout whose NativeAdView is the slot-0 root and whose
 * call-to-action button sits in slot 4. Both are passed to the base class as adView and
 * actionButton. setNativeAd, or setVariable with id 1, stores the ad, marks bit 0 and asks for a
 * rebind. executeBindings takes and clears the flags under the lock and, when any bit was set,
 * hands adView and the current ad to populateNativeAdView. The constructor's invalidateAll makes
 * that first pass run even before an ad exists.
 */
package app.ads.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.velvenia.pictroEdit.R;

public final class NativeAdCompactBinding extends NativeAdPlainBase  {

    /**
     * Gives id-to-slot positions for mapBindings; slot 0, the NativeAdView, has no entry here.
     */
    @Nullable
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.cardView, 1);
        viewIndexes.put(R.id.ad_icon, 2);
        viewIndexes.put(R.id.tvTitle, 3);
        viewIndexes.put(R.id.btnCallToAction, 4);
    }
    
    // bit 0: nativeAd changed, bit 1: full rebind
    public long dirtyFlags = -1L;

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (1 == variableId) {
            setNativeAd((com.google.android.gms.ads.nativead.NativeAd) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public NativeAdCompactBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // An array of 5 holds slots 0 through 4, the button at 4 being the highest.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIndexes));
    }

    private NativeAdCompactBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The same button and ad view are also cast into locals below, which throws early if the
        // layout holds other view types.
        super(component, view, (AppCompatButton) bindings[4], (NativeAdView) bindings[0]);
        // the casts check the types of the inflated views
        final android.widget.ImageView adIcon = (android.widget.ImageView) bindings[2];
        final androidx.appcompat.widget.AppCompatButton btnCallToAction = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        final androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) bindings[1];
        final com.google.android.gms.ads.nativead.NativeAdView nativeAdView = (com.google.android.gms.ads.nativead.NativeAdView) bindings[0];
        final android.widget.TextView tvTitle = (android.widget.TextView) bindings[3];
        // Clears the ad view's plain tag once mapping is done. The binding itself is stored on the
        // root under R.id.dataBinding next.
        this.adView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Overwrites the -1 initial flags with 0x2, so the first pass binds even with a null ad.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending bit 0, which is harmless because both bits lead to
                // the same populate call.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are zero observable fields, so there is never anything to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it atomically means a setter racing with this pass
            // still leaves a bit set for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    
            com.google.android.gms.ads.nativead.NativeAd nativeAd = this.nativeAd;
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, which is non-zero, so
        // populate runs. After the pass the flags are 0 and nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
            ads.NativeAdBinderKt.populateNativeAdView(this.adView, nativeAd);
        }
    }

    @Override
    public final void setNativeAd(@Nullable com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        // Only the latest ad set before the scheduled pass is bound.
        this.nativeAd = nativeAd;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings; the view is not updated inside this call.
        super.requestRebind();
    }
  }
