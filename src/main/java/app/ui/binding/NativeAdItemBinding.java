/*
 * Binds a native ad item by filling the root native ad view from the ad given to setNativeAd.
 * setNativeAd marks a bit and requests a rebind. executeBindings hands the current ad, possibly
 * null, to populateNativeAdView whenever the ad changed or the binding was invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import ads.NativeAdBinderKt;
import com.velvenia.pictroEdit.R;

public final class NativeAdItemBinding extends NativeAdBinding {

    @Nullable
    public static final SparseIntArray includedViewsWithIds;
    /**
     * Bits: 1 ad set, 2 full invalidation.
     */
    public long dirtyFlags = -1L;

    static {
        // Gives slots 1 to 5 to the card, icon, title, ad tag and call-to-action button by id;
        // slot 0 is the root native ad view.
        includedViewsWithIds = new SparseIntArray();
        includedViewsWithIds.put(R.id.cardView, 1);
        includedViewsWithIds.put(R.id.ad_icon, 2);
        includedViewsWithIds.put(R.id.tvTitle, 3);
        includedViewsWithIds.put(R.id.adTag, 4);
        includedViewsWithIds.put(R.id.btnCallToAction, 5);
    }

    public NativeAdItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots are mapped, matching the highest index 5 in the id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, includedViewsWithIds));
    }

    private NativeAdItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView, Object[] extras) {
        super(rootView, (NativeAdView) extras[0], bindingComponent);
        ImageView adIcon = (ImageView) extras[2];
        TextView adTag = (TextView) extras[4];
        AppCompatButton btnCallToAction = (AppCompatButton) extras[5];
        CardView cardView = (CardView) extras[1];
        TextView tvTitle = (TextView) extras[3];

        this.nativeAdView.setTag(null);

        // Lets the library find this binding from the root view.
        rootView.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 is the native ad; any other id returns false so the caller knows it was not used.
        switch (variableId) {
            case 1 :
                setNativeAd((NativeAd) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setNativeAd(@Nullable NativeAd NativeAd) {
        // Writes the base class field, which executeBindings reads.
        super.nativeAd = NativeAd;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NativeAd nativeAd = this.nativeAd;

        // 3 is bits 1 and 2, so the view is filled after a new ad or a full invalidation and left
        // alone otherwise.
        boolean nativeAdViewEnabled = (dirtyFlags & 3) != 0;

        if (nativeAdViewEnabled) {
            NativeAdBinderKt.populateNativeAdView(this.nativeAdView, nativeAd);
        }

    }
}
