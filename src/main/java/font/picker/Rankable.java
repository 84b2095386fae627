package font.picker;

/**
 * A row of the font list: its rank gives the row's view type; isSameItem and isSameContent are
 * the list diff's item and content checks.
 */
public interface Rankable {

    // rank value of this instance
    int rank();

    boolean isSameContent(Rankable item);

    boolean isSameItem(Rankable item);
}
