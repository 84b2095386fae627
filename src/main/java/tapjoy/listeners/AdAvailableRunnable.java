/*
 * Reports a loaded rewarded ad to the mediation layer. When the adapter still holds a load
 * callback in adapter.b, onSuccess is called with the adapter, and the ad callback it returns is
 * stored in adapter.c for later open and close events.
 */
package tapjoy.listeners;

import android.util.Log;

import com.google.ads.mediation.tapjoy.c_2;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public final class AdAvailableRunnable implements Runnable {
    public final TapjoyPlacementListener listener;

    public AdAvailableRunnable(TapjoyPlacementListener tapjoyPlacementListener) {
        this.listener = tapjoyPlacementListener;
    }

    @Override
    public final void run() {
        Log.d("TapjoyMediationAdapter", "Tapjoy Rewarded Ad is available.");
        c_2 adapter = this.listener.adapter;
        MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback = adapter.b;
        if (loadCallback != null) {
            adapter.c = loadCallback.onSuccess(adapter);
        }
    }
}
