/*
 * Forwards a load event to the adapter's d listener, passing the adapter; d is called without a
 * check, so it must be set before this runs.
 */
package tapjoy.listeners;

public final class AdLoadedRunnable implements Runnable {
    public final TapjoyAdListener listener;

    public AdLoadedRunnable(TapjoyAdListener tapjoyAdListener) {
        this.listener = tapjoyAdListener;
    }

    @Override
    public final void run() {
        TapjoyAdListener listener = this.listener;
        listener.adapter.d.onAdLoaded(listener.adapter);
    }
}
