/*
 * Observable configuration kept in slots. update() swaps the final and default maps from a parsed
 * JSON map and marks the object changed. The constructor seeds a concurrent placement map and a
 * retry map with a timeout and a backoff list.
 */
package app.metrics;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteConfig extends Observable {
  public static final Map<String, String> defaults = Collections.unmodifiableMap(new HashMap<>());

  public final Slot placementConfig;

  public final Slot finalConfig;

  public final Slot defaultConfig;

  public final Slot overrides;

  /**
   * Slots come from newSlot in a fixed order; placementConfig is the one slot given a concurrent
   * map here.
   */
  public RemoteConfig() {
    newSlot();
    finalConfig = newSlot();
    placementConfig = newSlot();
    placementConfig.value = new ConcurrentHashMap<>();
    overrides = newSlot();
    defaultConfig = newSlot();
    Slot retryConfig = newSlot();
    HashMap<String, Object> retry = new HashMap<>();
    retry.put("placement_request_content_retry_timeout", -1);
    retry.put("placement_request_content_retry_backoff", Arrays.asList(new Number[]{0L, 500L, 10000L, 2.0}));
    retryConfig.value = retry;
  }

  /**
   * A null json clears both slots, and a json lacking "final" or "default" sets that slot to null.
   * The local named overrides holds the "final" entry and goes to finalConfig, so the overrides
   * slot itself is untouched.
   */
  public void update(Map json) {
    Map defaults;
    Map overrides;
    if (json != null) {
      overrides = (Map) json.get("final");
      defaults = (Map) json.get("default");
    } else {
      overrides = defaults = null;
    }
    finalConfig.value = overrides;
    defaultConfig.value = defaults;
    setChanged();
  }
}
