/*
 * Declares fetching a resource, optionally under a key, plus removing and clearing it.
 */
package app.metrics;

public interface Tracker {

  void fetch(String resource, Callback callback);

  void fetchForKey(String key, String resource, Callback callback);

  void remove(String resource);

  void clear(String resource);
}
