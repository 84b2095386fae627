package app.metrics;

/**
 * Interface for an object that has a size.
 */
public interface Sized {
    /**
     * @return The size of the object.
     */
    int size();
}
