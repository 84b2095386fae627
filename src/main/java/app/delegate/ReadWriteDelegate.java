/*
 * Declares reading and writing a value of type V for a given thisRef and property argument.
 */
package app.delegate;

import sw.l_2;

public interface ReadWriteDelegate<T, V> {

	V getValue(T thisRef, l_2<?> property);

	void setValue(T thisRef, l_2<?> property, V value);
}
