package app.ranges

/**
 * Internal class that implements a character iteration as specified in a character progression.
 *
 * @param first first value to be returned.
 * @param last last returnable value.
 * @param step step of the iteration.
 */
internal class CharProgressionIterator(first: Char, last: Char, private val step: Int) :
    CharIterator() {
  private val last: Int = last.code
  /**
   * Empty when the step points away from last, e.g. 'c' to 'a' with step 1.
   */
  private var hasNext: Boolean = if (step > 0) first <= last else first >= last

  /**
   * When empty, next starts at last, so nextChar goes straight to the throwing branch.
   */
  private var next = if (hasNext) first.code else this.last

  override fun hasNext(): Boolean = hasNext

  override fun nextChar(): Char {
    val value = next
    // Reaching last returns it once and ends iteration; a further call throws
    // NoSuchElementException.
    if (value == last) {
      if (!hasNext) throw NoSuchElementException()
      hasNext = false
    } else {
      next += step
    }
    return value.toChar()
  }
}
