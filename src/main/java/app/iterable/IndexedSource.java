package app.iterable;

/** Core type for indexed data sources */
public interface IndexedSource<T> extends ElementSource<T> {
    /**
     * Returns an element source for the given index; range rules are left to implementations.
     */
    ElementSource<T> segment(int index);
}
