// Stand-in for the Google Mobile Ads SDK (not served here): never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(@NonNull AdRequest adRequest) {
        if (adListener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill", MobileAds.ERROR_DOMAIN, null, null)));
    }

    public static class Builder {
        private AdListener adListener;

        public Builder(@NonNull Context context, @NonNull String adUnitId) {}

        /**
         * The listener is ignored, so no native ad is ever delivered; the real builder keeps it
         * and passes each loaded ad to it.
         */
        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) { return this; }

        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) {
            adListener = listener;
            return this;
        }

        @NonNull
        public AdLoader build() { return new AdLoader(adListener); }
    }
}
