/*
 * Receives event callbacks for TapjoyAdapter and, instead of acting on them directly, posts a
 * runnable for each one onto adapter.a, so the handling runs wherever that queue executes. Clicks
 * and reward requests are ignored. The runnables read adapter state when they run, not when the
 * event arrives.
 */
package tapjoy.listeners;

import com.google.ads.mediation.tapjoy.TapjoyAdapter;

import app.tapjoy.AdListener2;

import errors.TapjoyError;

public final class TapjoyAdListener implements AdListener2 {
    public final TapjoyAdapter adapter;

    public TapjoyAdListener(TapjoyAdapter tapjoyAdapter) {
        this.adapter = tapjoyAdapter;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onRewardRequested() {
    }

    @Override
    public final void onRequestFailed(TapjoyError tapjoyError) {
        this.adapter.a.post(new AdRequestFailedRunnable(this, tapjoyError));
    }

    @Override
    public final void onRequestSucceeded() {
        this.adapter.a.post(new AdVideoStartedRunnable(this));
    }

    @Override
    public final void onAdLoaded() {
        this.adapter.a.post(new AdLoadedRunnable(this));
    }

    @Override
    public final void onAdClosed() {
        this.adapter.a.post(new AdClosedRunnable(this));
    }

    @Override
    public final void onAdOpened() {
        this.adapter.a.post(new AdOpenedRunnable(this));
    }
}
