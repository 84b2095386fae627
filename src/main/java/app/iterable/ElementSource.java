package app.iterable;

import java.util.Iterator;

/** General iteration element source */
public interface ElementSource<T> {
    /**
     * The only abstract method, so a source can be written as a lambda.
     */
    Iterator<T> iterator();
}
