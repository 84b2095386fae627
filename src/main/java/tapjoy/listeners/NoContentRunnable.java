/*
 * Handles a placement request that succeeded. Unless adapter.a.b() returns true, the placement is
 * treated as having no content, and the load fails with error code 108 in the adapter's own error
 * domain.
 */
package tapjoy.listeners;

import android.util.Log;

import com.google.ads.mediation.tapjoy.c_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public final class NoContentRunnable implements Runnable {
    public final TapjoyPlacementListener listener;

    public NoContentRunnable(TapjoyPlacementListener tapjoyPlacementListener) {
        this.listener = tapjoyPlacementListener;
    }

    @Override
    public final void run() {
        // Nothing to report when the request returned content
        if (this.listener.adapter.a.b()) {
            return;
        }

        // The placement name is removed from c_2.g before the failure is reported, so it is
        // cleared even when there is no load callback.
        c_2.g.remove(this.listener.placementName);

        AdError error = new AdError(108, "Tapjoy request successful but no content was returned.", "com.google.ads.mediation.tapjoy");
        Log.w("TapjoyMediationAdapter", error.getMessage());

        MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback = this.listener.adapter.b;
        if (loadCallback != null) {
            loadCallback.onFailure(error);
        }
    }
}
