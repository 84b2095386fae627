/*
 * Routes tracker events, keyed by placement name, to the TJPlacement registered under that name in
 * PlacementRegistry, calling onContentShown or onContentDismissed on its c when c is set. Both
 * fetch methods first hand the caller's callback a PlacementRef built from the name. The clear
 * event does nothing.
 */
package app.tapjoy;

import app.metrics.Callback;
import app.metrics.Tracker;

import com.tapjoy.TJPlacement;

/**
 * Listener for callback from SDK
 */
public final class PlacementListener implements Tracker {

    @Override
    public void fetch(String placementName, Callback callback) {
        if (callback != null) {
            callback.onEvent(new PlacementRef(placementName));
        }
    }

    @Override
    public void fetchForKey(String placementName, String callbackId, Callback callback) {
        if (callback != null) {
            callback.onEvent(new PlacementRef(placementName));
        }

        TJPlacement placement = null;
        // Reads under the map's own lock, as PlacementRef does; an unknown name gives null and the
        // placement step is skipped.
        synchronized (PlacementRegistry.placements) {
            placement = PlacementRegistry.placements.get(placementName);
        }

        if (placement != null) {
            // Runs before the c check, so the shown report is sent even when c is null.
            TapjoyConnectCore.handleContentShown(callbackId);

            if (placement.c != null) {
                placement.c.onContentShown();
            }
        }
    }

    @Override
    public void clear(String value) {

    }

    @Override
    public void remove(String placementName) {
        TJPlacement placement = null;
        synchronized (PlacementRegistry.placements) {
            placement = PlacementRegistry.placements.get(placementName);
        }
        if (placement != null && placement.c != null) {
            placement.c.onContentDismissed();
        }
    }

}
