package app.metrics;

/**
 * Interface defining a label for an object.
 */
public interface Labeled2 extends Callback {
    /**
     * @return The name of this object.
     */
    String getName();

    /**
     * @return The id of this object.
     */
    String getKey();

    /**
     * @return The count for this object.
     */
    int getCount();

    /**
     * @return The type of this object.
     */
    String getType();
    
}
