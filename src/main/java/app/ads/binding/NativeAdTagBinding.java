/*
 * Binds a NativeAd to a layout with a CardView in slot 0 and the NativeAdView in slot 1, which
 * becomes adView. Lacking a base setter, setVariable with id 1 stores the ad, sets bit 0, notifies
 * property 1 and requests a rebind. executeBindings takes and clears the flags under the lock and
 * calls populateNativeAdView with adView and the current ad when any bit was set. The
 * constructor's invalidateAll ensures one pass right after construction.
 */
package app.ads.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.velvenia.pictroEdit.R;

public final class NativeAdTagBinding extends NativeAdTagBase  {

    /**
     * Id-to-slot positions; slots 0 and 1 (the card and the ad view) are not listed.
     */
    @Nullable
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.mediaView, 2);
        viewIndexes.put(R.id.btnCallToAction, 3);
        viewIndexes.put(R.id.tvTitle, 4);
        viewIndexes.put(R.id.adTag, 5);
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

    public NativeAdTagBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // An array size of 6 covers slots 0 through 5, with adTag at 5 the highest.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIndexes));
    }

    private NativeAdTagBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (NativeAdView) bindings[1]);
        // the casts check the types of the inflated views
        final android.widget.TextView adTag = (android.widget.TextView) bindings[5];
        final androidx.appcompat.widget.AppCompatButton btnCallToAction = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        final com.google.android.gms.ads.nativead.MediaView mediaView = (com.google.android.gms.ads.nativead.MediaView) bindings[2];
        final com.google.android.gms.ads.nativead.NativeAdView nativeAdView = (com.google.android.gms.ads.nativead.NativeAdView) bindings[1];
        final android.widget.TextView tvTitle = (android.widget.TextView) bindings[4];
        ((CardView) bindings[0]).setTag(null);
        // The card's and ad view's plain tags are cleared after mapping, and the binding is kept
        // under R.id.dataBinding on the root.
        this.adView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets 0x2 in place of the initial -1, so the first pass runs even with a null ad.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A pending bit 0 is replaced by bit 1; both trigger the same populate call.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction or a setVariable until the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this never reports a change.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The locked copy-and-clear keeps a concurrent setVariable's bit for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    
            com.google.android.gms.ads.nativead.NativeAd nativeAd = this.nativeAd;
        // Example: flags 0x2 after construction give 0x2 & 0x3 = 2, so populate runs; flags 0 skip
        // it.
        if ((dirtyFlags & 0x3L) != 0) {
            ads.NativeAdBinderKt.populateNativeAdView(this.adView, nativeAd);
        }
    }
  }
