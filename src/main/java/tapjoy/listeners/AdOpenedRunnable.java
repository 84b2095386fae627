/*
 * Reports an open event to the adapter's d listener, passing the adapter; d is called without a
 * check, so it must already be set.
 */
package tapjoy.listeners;

public final class AdOpenedRunnable implements Runnable {
    public final TapjoyAdListener listener;

    public AdOpenedRunnable(TapjoyAdListener tapjoyAdListener) {
        this.listener = tapjoyAdListener;
    }

    @Override
    public final void run() {
        TapjoyAdListener listener = this.listener;
        listener.adapter.d.onAdOpened(listener.adapter);
    }
}
