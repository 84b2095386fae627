/*
 * Process-wide map from placement name to TJPlacement; readers lock the map itself.
 */
package app.tapjoy;

import app.metrics.WeakValueMap;

import com.tapjoy.TJPlacement;

public final class PlacementRegistry {
    public static final WeakValueMap<String, TJPlacement> placements = new WeakValueMap<String, TJPlacement>();
}
