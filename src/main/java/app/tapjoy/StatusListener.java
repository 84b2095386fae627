/*
 * Listener that takes an integer status through a single method.
 */
package app.tapjoy;

public interface StatusListener {
  void onStatus(int status);
}
