/*
 * Handles a close for TapjoyAdapter: it removes the adapter's b value from the static
 * TapjoyAdapter.e collection, then reports onAdClosed to the adapter's d listener.
 */
package tapjoy.listeners;

import com.google.ads.mediation.tapjoy.TapjoyAdapter;

public final class AdClosedRunnable implements Runnable {
    public final TapjoyAdListener listener;

    public AdClosedRunnable(TapjoyAdListener tapjoyAdListener) {
        this.listener = tapjoyAdListener;
    }

    @Override
    public final void run() {
        TapjoyAdapter.e.remove(this.listener.adapter.b);
        TapjoyAdListener tapjoyAdListener = this.listener;
        tapjoyAdListener.adapter.d.onAdClosed(tapjoyAdListener.adapter);
    }
}
