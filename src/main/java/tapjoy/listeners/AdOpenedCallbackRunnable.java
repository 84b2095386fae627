/*
 * Logs an open event and forwards it to the rewarded ad callback stored in adapter.c; if onSuccess
 * has not yet produced that callback, only the log line is written.
 */
package tapjoy.listeners;

import android.util.Log;

import com.google.android.gms.ads.mediation.MediationAdCallback;

public final class AdOpenedCallbackRunnable implements Runnable {
    public final TapjoyPlacementListener listener;

    public AdOpenedCallbackRunnable(TapjoyPlacementListener tapjoyPlacementListener) {
        this.listener = tapjoyPlacementListener;
    }

    @Override
    public final void run() {
        Log.d("TapjoyMediationAdapter", "Tapjoy Rewarded Ad has been opened.");
        MediationAdCallback adCallback = this.listener.adapter.c;
        if (adCallback != null) {
            adCallback.onAdOpened();
        }
    }
}
