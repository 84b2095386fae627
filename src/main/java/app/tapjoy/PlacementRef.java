package app.tapjoy;

import com.tapjoy.TJPlacement;

/**
 * Lightweight handle that keeps only a placement name; the placement itself is looked up in
 * PlacementRegistry on each use.
 */
public final class PlacementRef {
    public final String placementName;

    public PlacementRef(String placementName) {
        this.placementName = placementName;
    }

    /**
     * Notifies the listener of this placement that its content is ready.
     * The arguments are not used; the placement is looked up by this reference's name.
     */
    public final void notifyPlacementReady(final String placementName, final String callbackId, final int requestCode,
                                      final String requestResponse) {
        TJPlacement placement = null;

        // Lock on the map itself, the same monitor every other registry access uses.
        synchronized (PlacementRegistry.placements) {
            placement = PlacementRegistry.placements.get(this.placementName);
        }

        // No effect if nothing is registered under the name or the placement has no listener.
        if (placement != null && placement.c != null) {
            placement.c.onContentReady();
        }
    }
}
