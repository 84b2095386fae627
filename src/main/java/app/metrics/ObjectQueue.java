/*
 * Wraps a StoredQueue so appends wait in memory until flush, and reads of stored elements are
 * memoized. The logical order is the stored elements followed by the pending ones. cache mirrors a
 * prefix of the stored part, and fullyCached marks that this prefix is the whole stored part.
 * Reads and removals try cache first, then pending or the backing queue. close pushes pending
 * elements into the backing queue before closing it.
 */
package app.metrics;

import bs.ImageBindingAdapters;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.util.LinkedList;

/**
 * Queue over a backing queue that caches the read prefix in {@code cache}
 * and holds not yet flushed elements in {@code pending}.
 */
public final class ObjectQueue<E> extends GlDrawer<E> implements Closeable, Flushable {
    public final IndexedQueue<E> queue;
    /**
     * Logical size, covering stored plus pending elements; it starts from the stored count.
     */
    public int count;
    public final LinkedList<E> cache = new LinkedList();
    public final LinkedList<E> pending = new LinkedList();
    /**
     * True when every stored element is in cache; an empty store starts in this state.
     */
    public boolean fullyCached;

    public ObjectQueue(StoredQueue storedQueue) {
        this.queue = storedQueue;
        this.count = storedQueue.count;
        this.fullyCached = this.count == 0;
    }

    public final int size() {
        return this.count;
    }

    public final boolean offer(E e) {
        // Nothing reaches the backing queue until flush or close.
        this.pending.add(e);
        this.count++;
        return true;
    }

    public final E peek() {
        if (this.count <= 0) {
            return null;
        }
        if (!this.cache.isEmpty()) {
            return this.cache.element();
        }
        // With an empty cache and fullyCached set, nothing is stored, so the head is the first
        // pending element.
        if (this.fullyCached) {
            return this.pending.element();
        }
        E peek = this.queue.peek();
        this.cache.add(peek);
        // Once cache plus pending cover count, every stored element has been read; for example,
        // count 3 with 2 pending means the single stored element is now cached.
        if (this.count == this.cache.size() + this.pending.size()) {
            this.fullyCached = true;
        }
        return peek;
    }

    public final E poll() {
        E remove;
        if (this.count <= 0) {
            return null;
        }
        if (!this.cache.isEmpty()) {
            remove = this.cache.remove();
            // Removing the cached head from the backing queue too keeps cache a prefix of it.
            this.queue.removeFirst(1);
        } else if (this.fullyCached) {
            remove = this.pending.remove();
        } else {
            remove = this.queue.remove();
            // Example: count 3 with 2 pending means this was the last stored element.
            if (this.count == this.pending.size() + 1) {
                this.fullyCached = true;
            }
        }
        this.count--;
        return remove;
    }

    @Override
    public final E get(int index) {
        E element;
        if (index < 0 || index >= this.count) {
            throw new IndexOutOfBoundsException();
        }
        int cachedCount = this.cache.size();
        if (index < cachedCount) {
            return this.cache.get(index);
        }
        if (this.fullyCached) {
            return this.pending.get(index - cachedCount);
        }
        // Reads stored elements from cachedCount through index into the cache; with cache size 1
        // and index 3, elements 1, 2 and 3 are read.
        if (index < this.queue.size()) {
            element = null;
            int i = cachedCount;
            while (i <= index) {
                element = this.queue.get(i);
                this.cache.add(element);
                i++;
            }
            if (this.pending.size() + (index + 1) == this.count) {
                this.fullyCached = true;
            }
        } else {
            // Indexes past the stored part fall into pending, offset by the stored size.
            element = this.pending.get(index - this.queue.size());
        }
        return element;
    }

    @Override
    public final void removeFirst(int removeCount) {
        if (removeCount <= 0 || removeCount > this.count) {
            throw new IndexOutOfBoundsException();
        }
        int cachedCount = this.cache.size();
        if (removeCount <= cachedCount) {
            ImageBindingAdapters.dropFirst(this.cache, removeCount);
            this.queue.removeFirst(removeCount);
        } else {
            this.cache.clear();
            // Counts removed elements lying past the stored part: count 5 with 2 pending and
            // removeCount 4 gives 1, so the store is cleared and one pending element goes. A
            // negative value means only stored elements are removed.
            int overflow = (this.pending.size() + removeCount) - this.count;
            if (overflow < 0) {
                this.queue.removeFirst(removeCount);
            } else {
                this.queue.clear();
                this.fullyCached = true;
                if (overflow > 0) {
                    ImageBindingAdapters.dropFirst(this.pending, overflow);
                }
            }
        }
        this.count -= removeCount;
    }

    public final void close() throws IOException {
        Object obj = this.queue;
        try {
            flush();
        } finally {
            // The backing queue is closed even if flush throws.
            if (obj instanceof Closeable) {
                ((Closeable) obj).close();
            }
        }
    }

    public final void flush() {
        if (!this.pending.isEmpty()) {
            this.queue.addAll(this.pending);
            // The pending elements become stored, so cache must gain them to stay the whole stored
            // part.
            if (this.fullyCached) {
                this.cache.addAll(this.pending);
            }
            this.pending.clear();
        }
    }

    public final void finalize() throws Throwable {
        close();
        super.finalize();
    }
}
