/*
 * Binds a NativeAd to a layout with a FrameLayout root in slot 0 and the NativeAdView in slot 1.
 * The base class has no setNativeAd, so setVariable with id 1 stores the ad itself, sets bit 0 of
 * dirtyFlags, notifies property 1 and requests a rebind. executeBindings copies and clears the
 * flags under the lock and, if either bit was set, passes adView and the current ad to
 * populateNativeAdView. The constructor ends with invalidateAll, so one pass always follows
 * construction.
 */
package app.ads.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.velvenia.pictroEdit.R;

public final class NativeAdFrameBinding extends NativeAdHolderBase  {

    /**
     * Id-to-slot positions for mapBindings; slots 0 and 1 (root and ad view) have no entry here.
     */
    @Nullable
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.cardView, 2);
        viewIndexes.put(R.id.ad_icon, 3);
        viewIndexes.put(R.id.tvTitle, 4);
        viewIndexes.put(R.id.btnCallToAction, 5);
        viewIndexes.put(R.id.subTitle, 6);
    }
    
    // bit 0: nativeAd changed, bit 1: full rebind
    public long dirtyFlags = -1L;

    @NonNull
    public final FrameLayout rootLayout;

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

    public NativeAdFrameBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // An array size of 7 covers slots 0 through 6, the highest being subTitle at 6.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIndexes));
    }

    private NativeAdFrameBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The base constructor takes the arguments as (root, ad view, component) and reorders them
        // for ViewDataBinding.
        super(view, (NativeAdView) bindings[1], component);
        // the casts check the types of the inflated views
        final android.widget.ImageView adIcon = (android.widget.ImageView) bindings[3];
        final androidx.appcompat.widget.AppCompatButton btnCallToAction = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        final androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) bindings[2];
        final com.google.android.gms.ads.nativead.NativeAdView nativeAdView = (com.google.android.gms.ads.nativead.NativeAdView) bindings[1];
        final android.widget.TextView subTitle = (android.widget.TextView) bindings[6];
        final android.widget.TextView tvTitle = (android.widget.TextView) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        // Both mapped views have their plain tags cleared; the binding is kept on the root under
        // the keyed tag R.id.dataBinding.
        this.rootLayout.setTag(null);
        this.adView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 initial value with 0x2, so the first pass runs even while nativeAd is
        // null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Both bit 0x2 and bit 0x1 lead to a populate call, so replacing a pending 0x1
                // loses nothing.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are declared, so this never reports a change.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy-and-clear runs under the lock, so a concurrent setVariable sets a fresh bit
            // for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    
            com.google.android.gms.ads.nativead.NativeAd nativeAd = this.nativeAd;
        // Example: flags 0x1 after setVariable give 0x1 & 0x3 = 1, so populate runs; flags 0 skip
        // it.
        if ((dirtyFlags & 0x3L) != 0) {
            ads.NativeAdBinderKt.populateNativeAdView(this.adView, nativeAd);
        }
    }
  }
