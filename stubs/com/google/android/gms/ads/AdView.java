// Stand-in for the Google Mobile Ads SDK (not served here): never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A plain empty view: every load fails with no fill. */
public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(@NonNull Context context) { super(context); }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs) { super(context, attrs); }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Nullable
    public AdSize getAdSize() { return adSize; }

    public void setAdSize(@NonNull AdSize adSize) { this.adSize = adSize; }

    @NonNull
    public String getAdUnitId() { return adUnitId == null ? "" : adUnitId; }

    public void setAdUnitId(@NonNull String adUnitId) { this.adUnitId = adUnitId; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(@NonNull AdListener adListener) { this.adListener = adListener; }

    public void destroy() { }

    /** The listener set when the failure is delivered (not when loadAd is called) is told. */
    public void loadAd(@NonNull AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                        "No fill", MobileAds.ERROR_DOMAIN, null, null));
            }
        });
    }
}
