package app.ranges

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive),
    ClosedRange<Char> {
  override val start: Char get() = first
  override val endInclusive: Char get() = last

  override fun contains(value: Char): Boolean = first <= value && value <= last

  /**
   * Checks whether the range is empty.
   *
   * The range is empty if its [start] value is greater than the [endInclusive] value.
   * An empty range contains no values.
   */
  override fun isEmpty(): Boolean = first > last

  /**
   * All empty ranges are equal whatever their bounds, e.g. 'b'..'a' equals EMPTY.
   */
  override fun equals(other: Any?): Boolean =
      other is CharRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

  /**
   * Every empty range hashes to -1, which keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int =
      if (isEmpty()) -1 else 31 * first.code + last.code

  override fun toString(): String = "$first..$last"

  /**
   * EMPTY has start above endInclusive, so isEmpty is true and contains is always false.
   */
  public companion object {
    /**
     * An empty range of values of type Char.
     */
    public val EMPTY: CharRange = CharRange('\u0001', '\u0000')
  }
}
