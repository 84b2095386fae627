/*
 * Adapts a List to the IndexedQueue contract by forwarding collection calls to the wrapped list
 * and treating index 0 as the queue head. offer and add both append at the tail, and peek and poll
 * read or remove the head. element and remove throw NoSuchElementException in the cases where peek
 * and poll return null.
 */
package app.metrics;

import binding.ImageBindingAdapters;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

public final class ListQueue<E> implements IndexedQueue<E> {
	/**
	 * The list given to the constructor is kept by reference, so outside changes to it show in the
	 * queue and queue changes show in it.
	 */
	public final List<E> items;

	public ListQueue(LinkedList e) {
		items = e;
	}

	@Override
	public E get(int i) {
		return items.get(i);
	}

	@Override
	public boolean add(E s) {
		return items.add(s);
	}

	@Override
	public boolean addAll(Collection<? extends E> collection) {
		return items.addAll(collection);
	}

	@Override
	public void removeAt(int i) {
		ImageBindingAdapters.removeAt(items, i);
	}

	@Override
	public void clear() {
		items.clear();
	}

	@Override
	public boolean contains(Object obj) {
		return items.contains(obj);
	}

	@Override
	public boolean containsAll(Collection<?> collection) {
		return items.containsAll(collection);
	}

	@Override
	public E element() {
		E e = peek();
		// A null head element is treated like an empty queue, so element() throws even when the
		// list is not empty.
		if (e != null) return e;
		throw new NoSuchElementException();
	}

	@Override
	public boolean equals(Object obj) {
		// Equality and hash code are those of the wrapped list, so a ListQueue equals a plain list
		// holding the same elements in the same order.
		return items.equals(obj);
	}

	@Override
	public int hashCode() {
		return items.hashCode();
	}

	@Override
	public boolean isEmpty() {
		return items.isEmpty();
	}

	@Override
	public Iterator<E> iterator() {
		return items.iterator();
	}

	@Override
	public boolean offer(E e) {
		return items.add(e);
	}

	@Override
	public E peek() {
		return items.isEmpty() ? null : items.get(0);
	}

	@Override
	public E poll() {
		// Removing index 0 takes constant time on the LinkedList the constructor accepts.
		return items.isEmpty() ? null : items.remove(0);
	}

	@Override
	public E remove() {
		E e = poll();
		if (e != null) return e;
		throw new NoSuchElementException();
	}

	@Override
	public boolean remove(Object obj) {
		return items.remove(obj);
	}

	@Override
	public boolean removeAll(Collection<?> collection) {
		return items.removeAll(collection);
	}

	@Override
	public boolean retainAll(Collection<?> collection) {
		return items.retainAll(collection);
	}

	@Override
	public int size() {
		return items.size();
	}

	@Override
	public Object[] toArray() {
		return items.toArray();
	}

	@Override
	public <T> T[] toArray(T[] array) {
		return items.toArray(array);
	}
}
