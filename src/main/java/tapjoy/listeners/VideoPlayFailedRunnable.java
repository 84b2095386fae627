/*
 * Reports a rewarded ad that could not be shown. It removes the placement's a() value from c_2.g,
 * logs a warning and calls onAdFailedToShow on adapter.c with error code 105 and a fixed message.
 */
package tapjoy.listeners;

import android.util.Log;

import com.google.ads.mediation.tapjoy.c_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.tapjoy.TJPlacement;

public final class VideoPlayFailedRunnable implements Runnable {
    public final c_2 adapter;
    public final String message;
    public final TJPlacement placement;

    public VideoPlayFailedRunnable(c_2 adapter, TJPlacement placement) {
        this.placement = placement;
        this.adapter = adapter;
        // Every instance carries the same message; only the adapter and the placement vary.
        this.message = "WebView loading while trying to play video.";
    }

    @Override
    public final void run() {
        c_2.g.remove(this.placement.a());
        AdError error = new AdError(105, this.message, "com.google.ads.mediation.tapjoy");
        Log.w("TapjoyMediationAdapter", error.getMessage());
        MediationRewardedAdCallback rewardedAdCallback = this.adapter.c;
        if (rewardedAdCallback != null) {
            rewardedAdCallback.onAdFailedToShow(error);
        }
    }
}
