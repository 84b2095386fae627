/*
 * Binds a NativeAd to a layout with a title, subtitle, icon and button. The NativeAdView is the
 * slot-0 root and the button sits in slot 5, and both go to the base as adView and actionButton.
 * setNativeAd, or setVariable with id 1, stores the ad, sets bit 0 and schedules a pass.
 * executeBindings copies and clears the flags under the lock, then calls populateNativeAdView with
 * adView and the current ad if any bit was set. invalidateAll at the end of construction makes the
 * first pass run even with no ad.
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

public final class NativeAdSubtitleBinding extends NativeAdActionBase  {

    /**
     * Id-to-slot positions for mapBindings; slot 0, the NativeAdView root, has no entry here.
     */
    @Nullable
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.cardView, 1);
        viewIndexes.put(R.id.ad_icon, 2);
        viewIndexes.put(R.id.tvTitle, 3);
        viewIndexes.put(R.id.subTitle, 4);
        viewIndexes.put(R.id.btnCallToAction, 5);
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

    public NativeAdSubtitleBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // An array of 6 spans slots 0 through 5, with the button at 5 the highest.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIndexes));
    }

    private NativeAdSubtitleBinding(DataBindingComponent component, View view, Object[] bindings) {
        // NativeAdActionBase takes (root, button, ad view, component), so the button from slot 5
        // comes before the ad view from slot 0.
        super(view, (AppCompatButton) bindings[5], (NativeAdView) bindings[0], component);
        // the casts check the types of the inflated views
        final android.widget.ImageView adIcon = (android.widget.ImageView) bindings[2];
        final androidx.appcompat.widget.AppCompatButton btnCallToAction = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        final androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) bindings[1];
        final com.google.android.gms.ads.nativead.NativeAdView nativeAdView = (com.google.android.gms.ads.nativead.NativeAdView) bindings[0];
        final android.widget.TextView subTitle = (android.widget.TextView) bindings[4];
        final android.widget.TextView tvTitle = (android.widget.TextView) bindings[3];
        // Clears the ad view's plain tag after mapping; the binding is stored on the root under
        // R.id.dataBinding.
        this.adView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Overwrites the initial -1 with 0x2, so the first pass populates even while nativeAd is
        // null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bit 0 with bit 1; both pass the 0x3 mask, so
                // nothing is skipped.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags, and again after each setter or
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step lets a setNativeAd that races with this pass
            // leave its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    
            com.google.android.gms.ads.nativead.NativeAd nativeAd = this.nativeAd;
        // Example: setNativeAd leaves the flags at 0x1, and 0x1 & 0x3 = 1, so populate runs. Once
        // cleared to 0, a further pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            ads.NativeAdBinderKt.populateNativeAdView(this.adView, nativeAd);
        }
    }

    @Override
    public final void setNativeAd(@Nullable com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        // The ad is stored first so the scheduled pass reads it; only the latest ad before that
        // pass is bound.
        this.nativeAd = nativeAd;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // notifyPropertyChanged(1) informs callbacks for variable 1, and requestRebind schedules
        // the pass rather than running it now.
        super.requestRebind();
    }
  }
