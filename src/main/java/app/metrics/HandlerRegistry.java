/*
 * Holds a string-keyed map of DeepLinkHandler instances and the SessionManager given at
 * construction; both references are final.
 */
package app.metrics;

import java.util.HashMap;
import java.util.Map;

public final class HandlerRegistry {
  public final Map<String, DeepLinkHandler> handlers;

  public final SessionManager host;

  public HandlerRegistry(SessionManager host) {
    this.host = host;
    handlers = androidx.fragment.app.c0_2.d();
    new HashMap<>();
  }

  public void clear() {
    synchronized (this) {
    }
  }
}
