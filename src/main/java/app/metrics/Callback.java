/*
 * Receives a PlacementRef each time an event is reported.
 */
package app.metrics;

import app.tapjoy.PlacementRef;

public interface Callback {
    void onEvent(PlacementRef placementRef);
}
