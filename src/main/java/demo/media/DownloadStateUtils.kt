/*
 * Maps download state numbers to a finality check and a name, and appends values to a builder,
 * returning the builder's full text.
 */
package demo.media

object DownloadStateUtils {
    /**
     * States 1 to 3 are not final and 4 and 5 are; any other number throws NullPointerException.
     */
    @JvmStatic
    fun isFinalState(state: Int): Boolean {
        if (state == 1) return false
        if (state == 2) return false
        if (state == 3) return false
        if (state == 4) return true
        if (state != 5) throw NullPointerException()
        return true
    }

    @JvmStatic
    fun stateName(state: Int) = if (state == 1) {
        "DOWNLOADED"
    } else if (state == 2) {
        "DOWNLOADING"
    } else if (state == 3) {
        "DOWNLOADABLE"
    } else {
        null.toString()
    }

    /**
     * Returns everything in the buffer so far, not only the appended value; a null value appends
     * the text null.
     */
    @JvmStatic
    fun appendWithSeparator(buffer: StringBuilder, value: Boolean?, separator: String): String {
        buffer.append(value).append(separator)
        return buffer.toString()
    }

    @JvmStatic
    fun appendErrorMessage(error: Exception, buffer: StringBuilder): String {
        buffer.append(error.message)
        return buffer.toString()
    }
}
