package app.metrics;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Utility class to implement a Set that holds weak references to its entries, backed by a
 * WeakHashMap.
 */
public final class WeakSet<E> extends AbstractSet<E> implements Serializable, Set<E>, Cloneable {
    /**
     * The value is always the set itself, so only the keys matter. A key drops out once nothing
     * else holds it strongly.
     */
    public transient WeakHashMap<E, WeakSet<E>> map;

    /**
     * Constructor for the class.
     */
    public WeakSet() {
        map = new WeakHashMap<E, WeakSet<E>>();
    }

    private Object readResolve() {
        return new WeakSet<E>();
    }

    /**
     * Adds an entry to the set.
     * @param e The entry.
     * @return true if the element was added.
     */
    @Override
    public boolean add(E e) {
        // The stored value is never null, so put returns null only when the key was new.
        return map.put(e, this) == null;
    }

    /**
     * Clears all entries in the set.
     */
    @Override
    public void clear() {
        map.clear();
    }

    /**
     * Clones this set through Object.clone(); a CloneNotSupportedException is rethrown as an
     * AssertionError.
     * @return The copy.
     */
    @Override
    public Object clone() {
        try {
            WeakSet<E> result = (WeakSet<E>) super.clone();
            result.map = new WeakHashMap<E, WeakSet<E>>();
            result.addAll(this);
            return result;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns true if the set contains the given instance.
     * @param e The instance to check
     * @return Whether the instance is in the set.
     */
    @Override
    public boolean contains(Object e) {
        return map.containsKey(e);
    }

    /**
     * @return True if the set is empty.
     */
    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    /**
     * Returns an iterator over the keys of the backing map.
     * @return The iterator.
     */
    @Override
    public Iterator<E> iterator() {
        // Entries may vanish while iterating, as their keys are garbage-collected.
        return map.keySet().iterator();
    }

    /**
     * Removes an instance from the set.
     * @param e The instance to remove.
     * @return True if the instance was removed.
     */
    @Override
    public boolean remove(Object e) {
        // A non-null previous value means the element was present.
        return map.remove(e) != null;
    }

    /**
     * @return The number of items in the set.
     */
    @Override
    public int size() {
        // The size can shrink between calls without any remove, as keys are collected.
        return map.size();
    }
}
