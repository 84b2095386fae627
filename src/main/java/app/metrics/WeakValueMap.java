/*
 * Map whose values are wrapped in WeakEntry objects registered with a StaleEntryQueue. Each
 * operation first drains that queue and drops the entries it returns, so a cleared value leaves
 * the map lazily on the next call.
 */
package app.metrics;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Utility cache that stores weak references to its values, expunged when values
 * are garbage-collected.
 */
public final class WeakValueMap<K, V> extends AbstractMap<K, V> {
    public final HashMap<K, WeakEntry<K, V>> map = new HashMap<K, WeakEntry<K, V>>();
    public final StaleEntryQueue<K, V> queue = new StaleEntryQueue<K, V>();

    public void expungeStale() {
        for (;;) {
            final WeakEntry<K, V> next = queue.pollEntry();
            if (next == null) {
                break;
            }

            // The identity check keeps a newer mapping: after put(k, a) then put(k, b), a's entry
            // may be polled later, but map.get(k) is b's entry, so nothing is removed.
            if (map.get(next.key) == next) {
                map.remove(next.key);
            }
        }
    }

    @Override
    public void clear() {
        map.clear();

        // The queue is drained without touching the emptied map.
        for (;;) {
            final WeakEntry<K, V> next = queue.pollEntry();
            if (next == null) {
                break;
            }
        }
    }

    @Override
    public boolean containsKey(Object key) {
        expungeStale();
        return map.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        expungeStale();

        for (WeakEntry<K, V> entry : map.values()) {
            // A cleared entry yields null from get(), so it never matches.
            if (value.equals(entry.get())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        expungeStale();
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object other) {
        expungeStale();
        throw new UnsupportedOperationException();
    }

    @Override
    public V get(Object key) {
        expungeStale();

        final WeakEntry<K, V> entry = map.get(key);
        // Null means either no mapping or a value already cleared but not yet expunged.
        return entry != null ? entry.get() : null;
    }

    @Override
    public int hashCode() {
        expungeStale();
        throw new UnsupportedOperationException();
    }

    @Override
    public Set<K> keySet() {
        expungeStale();
        // This is the backing map's live key set, so a key can outlast its cleared value until the
        // next expunge.
        return map.keySet();
    }

    @Override
    public V put(K key, V value) {
        expungeStale();

        // Returns the previous value only if it is still reachable.
        final WeakEntry<K, V> entry = map.put(key, new WeakEntry<K, V>(key, value, queue));
        return entry != null ? entry.get() : null;
    }

    @Override
    public V remove(Object key) {
        expungeStale();

        final WeakEntry<K, V> entry = map.remove(key);
        return entry != null ? entry.get() : null;
    }

    @Override
    public int size() {
        expungeStale();
        return map.size();
    }

    @Override
    public String toString() {
        expungeStale();
        throw new UnsupportedOperationException();
    }

    @Override
    public Collection<V> values() {
        expungeStale();
        throw new UnsupportedOperationException();
    }
}
