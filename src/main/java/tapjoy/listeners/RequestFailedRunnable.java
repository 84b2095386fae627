/*
 * Turns a failed placement request into a mediation load failure. It clears the placement name
 * from c_2.g, builds an AdError from the TapjoyError, logs it at error level and passes it to the
 * load callback in adapter.b if one is set.
 */
package tapjoy.listeners;

import android.util.Log;

import com.google.ads.mediation.tapjoy.c_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

import errors.TapjoyError;

public final class RequestFailedRunnable implements Runnable {
    public final TapjoyError error;
    public final TapjoyPlacementListener listener;

    public RequestFailedRunnable(TapjoyPlacementListener tapjoyPlacementListener, TapjoyError tapjoyError) {
        this.listener = tapjoyPlacementListener;
        this.error = tapjoyError;
    }

    @Override
    public final void run() {
        c_2.g.remove(this.listener.placementName);

        TapjoyError tapjoyError = this.error;
        // A null message falls back to a fixed text. The code is copied unchanged, and the domain
        // is "com.tapjoy" rather than the adapter's own domain.
        String message = tapjoyError.message == null ? "Tapjoy request failed." : (String) tapjoyError.message;
        AdError error = new AdError(tapjoyError.code, message, "com.tapjoy");

        Log.e("TapjoyMediationAdapter", error.getMessage());

        MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback = this.listener.adapter.b;
        if (loadCallback != null) {
            loadCallback.onFailure(error);
        }
    }
}
