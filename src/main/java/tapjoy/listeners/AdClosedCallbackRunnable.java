/*
 * Forwards a close event from the placement listener: it notifies the rewarded ad callback in
 * adapter.c, if there is one, then removes the placement name from the shared c_2.g collection.
 */
package tapjoy.listeners;

import android.util.Log;

import com.google.ads.mediation.tapjoy.c_2;
import com.google.android.gms.ads.mediation.MediationAdCallback;

public final class AdClosedCallbackRunnable implements Runnable {
    public final TapjoyPlacementListener listener;

    public AdClosedCallbackRunnable(TapjoyPlacementListener tapjoyPlacementListener) {
        this.listener = tapjoyPlacementListener;
    }

    @Override
    public final void run() {
        Log.d("TapjoyMediationAdapter", "Tapjoy Rewarded Ad has been closed.");

        MediationAdCallback adCallback = this.listener.adapter.c;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }

        // The removal runs even when no ad callback was ever set.
        c_2.g.remove(this.listener.placementName);
    }
}
