/*
 * Serializable mutable holder of two boolean flags and a count.
 */
package app.tapjoy;

import java.io.Serializable;

public final class StateHolder implements Serializable {
  public boolean active;
  public int count;
  public boolean enabled;
}
