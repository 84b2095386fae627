package font.picker;

/**
 * Ordered by an int rank. Comparisons accept any Rankable.
 */
public interface Rankable {

    // rank value of this instance
    int rank();

    boolean isGreaterThan(Rankable item);

    boolean isLessThan(Rankable item);
}
