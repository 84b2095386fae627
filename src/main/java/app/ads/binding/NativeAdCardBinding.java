/*
 * Binds a NativeAd to a card layout through a dirty-flag cycle. The constructor maps the inflated
 * views into an array, hands the NativeAdView at slot 1 to the base class as adView, tags the root
 * with this binding and requests a first full bind. setNativeAd, or setVariable with id 1, stores
 * the ad, sets bit 0 and requests a rebind. executeBindings then takes and clears the flags and,
 * if any bit was set, passes adView and the current ad to populateNativeAdView. After
 * construction, dirtyFlags is only read and changed inside synchronized(this) blocks.
 */
package app.ads.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.velvenia.pictroEdit.R;

public final class NativeAdCardBinding extends NativeAdCardBase  {

    /**
     * Maps layout view ids to slots of the array that mapBindings returns. Slots 0 and 1 (the card
     * and the NativeAdView) have no entry here, so they are not found by id lookup.
     */
    @Nullable
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.ad_icon, 2);
        viewIndexes.put(R.id.tvTitle, 3);
        viewIndexes.put(R.id.tvAdText, 4);
        viewIndexes.put(R.id.tvSubTitle, 5);
        viewIndexes.put(R.id.mediaView, 6);
        viewIndexes.put(R.id.btnCallToAction, 7);
    }
    
    // bit 0: nativeAd changed, bit 1: full rebind
    public long dirtyFlags = -1L;
/**
 * Id 1 is the id that setNativeAd reports through notifyPropertyChanged(1). Any other id returns
 * false to tell the caller nothing was set, and a value that is not a NativeAd throws
 * ClassCastException.
 */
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

    /**
     * The array size 8 covers slots 0 through 7, the highest being btnCallToAction at 7.
     */
    public NativeAdCardBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIndexes));
    }

    private NativeAdCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The NativeAdView in slot 1 becomes the final adView field that executeBindings later
        // populates.
        super(component, view, (NativeAdView) bindings[1]);
        // the casts check the types of the inflated views
        final com.google.android.material.imageview.ShapeableImageView adIcon = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        final androidx.appcompat.widget.AppCompatButton btnCallToAction = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        final com.google.android.gms.ads.nativead.MediaView mediaView = (com.google.android.gms.ads.nativead.MediaView) bindings[6];
        final com.google.android.gms.ads.nativead.NativeAdView nativeAdView = (com.google.android.gms.ads.nativead.NativeAdView) bindings[1];
        final android.widget.TextView tvAdText = (android.widget.TextView) bindings[4];
        final android.widget.TextView tvSubTitle = (android.widget.TextView) bindings[5];
        final android.widget.TextView tvTitle = (android.widget.TextView) bindings[3];
        ((MaterialCardView) bindings[0]).setTag(null);
        // After mapping, the plain tags on the card and the ad view are cleared. The root then
        // holds this binding under the separate keyed tag R.id.dataBinding, which is where a
        // view's binding is looked up.
        this.adView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 from the field initializer with the full-rebind bit 0x2. The first pass
        // therefore populates the ad view even before any ad is set, with nativeAd still null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment rather than OR, so a pending bit 0 is replaced by bit 1.
                // The 0x3 mask in executeBindings treats both bits the same.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass, and again after each setter
            // call or invalidateAll until the next pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered with the base class, so no field change is ever
        // handled here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. If setNativeAd runs while the view is
            // being populated, it sets a bit in the cleared field and gets its own pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    
            com.google.android.gms.ads.nativead.NativeAd nativeAd = this.nativeAd;
        // Example: after setNativeAd the flags are 0x1, and 0x1 & 0x3 = 1, so the view is
        // repopulated. With flags of 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
            ads.NativeAdBinderKt.populateNativeAdView(this.adView, nativeAd);
        }
    }

    @Override
    public final void setNativeAd(@Nullable com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        // The ad is stored before the rebind is requested, so the pass reads it. Two calls before
        // one pass leave only the later ad bound.
        this.nativeAd = nativeAd;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for variable 1; requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
  }
