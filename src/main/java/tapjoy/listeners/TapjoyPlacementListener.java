/*
 * Receives events for one named placement and posts a matching runnable for each onto adapter.e.
 * It keeps the placement name so the runnables can remove it from c_2.g on close or failure. A
 * successful request posts NoContentRunnable, which reports a failure only when adapter.a.b() is
 * false. Clicks and reward requests are ignored.
 */
package tapjoy.listeners;

import com.google.ads.mediation.tapjoy.c_2;

import app.tapjoy.AdListener2;

import errors.TapjoyError;

public final class TapjoyPlacementListener implements AdListener2 {
    public final c_2 adapter;
    public final String placementName;

    public TapjoyPlacementListener(c_2 adapter, String placementName) {
        this.adapter = adapter;
        this.placementName = placementName;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onRewardRequested() {
    }

    @Override
    public final void onRequestFailed(TapjoyError tapjoyError) {
        this.adapter.e.post(new RequestFailedRunnable(this, tapjoyError));
    }

    @Override
    public final void onRequestSucceeded() {
        this.adapter.e.post(new NoContentRunnable(this));
    }

    @Override
    public final void onAdLoaded() {
        this.adapter.e.post(new AdAvailableRunnable(this));
    }

    @Override
    public final void onAdClosed() {
        this.adapter.e.post(new AdClosedCallbackRunnable(this));
    }

    @Override
    public final void onAdOpened() {
        this.adapter.e.post(new AdOpenedCallbackRunnable(this));
    }
}
