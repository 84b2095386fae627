package okio

import app.io2.BufferedSource
import app.io2.Options
import app.io2.Segment
import java.io.EOFException

/**
 * Lowercase hex digits, indexed by nibble value 0..15.
 */
internal val HEX_DIGITS = "0123456789abcdef".toByteArray(charset = Charsets.UTF_8)

/**
 * Reads a line whose `\n` terminator is at index [limit] and consumes the terminator.
 *
 * - A `\r` directly before the `\n` is dropped from the line and consumed as well
 */
@Throws(EOFException::class)
internal fun BufferedSource.readUtf8Line(limit: Long): String{
    // Example: with limit 5 and bytes "abcd\r\n", returns "abcd" and consumes six bytes.
    return when {
        // Line ends with "\r\n"
        limit > 0L && getByte(limit - 1) == '\r'.code.toByte() -> {
            readUtf8(limit - 1).also { skip(2L) }
        }

        // Line ends with "\n" only
        else -> {
            readUtf8(limit).also { skip(1L) }
        }
    }
}

/**
 * Walks the options trie over the buffered bytes. An empty buffer returns -2 if selectTruncated is
 * set, else -1.
 */
internal fun BufferedSource.select(options: Options, selectTruncated: Boolean): Int {
    val head = this.head ?: run{
        return if (selectTruncated) -2 else -1
    }

    var pos = head.pos
    var limit = head.limit
    var data = head.data

    val trie = options.trie
    var triePos = 0

    // the final state; the one featuring the largest common prefix (if any)
    var result = -1

    // Initially 'ref != null', becomes null once the data wraps around to [head]
    var ref: Segment? = head

    labeled@while (true) { // 1st loop for iterating Trie and switching [head]
        // Each node starts with two ints: a negated scan length or a select choice count, then a
        // prefix index or -1.
        val scanOrSelect = trie[triePos++]

        val prefixIndex = trie[triePos++]
        if (prefixIndex != -1) {
            result = prefixIndex
        }

        if (ref == null) break@labeled // the [head] is exhausted

        val nextStep: Int
        if (scanOrSelect < 0) { // SCAN sequence
            // A negative count -n means n literal bytes follow, and all of them must match.
            val trieLimit = triePos + -scanOrSelect
            while (true) {
                val scanByte = data[pos++].toInt() and 0xff
                if (scanByte != trie[triePos++]) return result
                val scanComplete = triePos == trieLimit

                if (pos == limit) {
                    // Segments form a ring, so the next link of the last segment leads back to
                    // head.
                    ref = ref!!.next!!
                    pos = ref.pos
                    limit = ref.limit
                    data = ref.data
                    if (ref === head) {
                        if (!scanComplete) break@labeled // the data ends in the middle of the scan
                        ref = null
                    }
                }

                if (scanComplete) break
            }
            // store the next prefix step -- this is where we continue upon switching [ref]
            nextStep = trie[triePos]
        } else { // SELECT prefix
            val selectChoiceCount = scanOrSelect
            val select = data[pos++].toInt() and 0xff
            val selectLimit = triePos + selectChoiceCount
            while (true) {
                // No choice matched this byte, so the longest prefix seen so far is returned.
                if (triePos == selectLimit) return result
                if (select == trie[triePos]) break
                triePos++
            }
            // store the next prefix step -- this is where we continue upon switching [ref]
            nextStep = trie[triePos + selectChoiceCount]

            if (pos == limit) {
                ref = ref.next!!
                pos = ref.pos
                limit = ref.limit
                data = ref.data
                if (ref === head) {
                    ref = null
                }
            }
        }

        if (nextStep >= 0) {
            return nextStep // the next step is ANOTHER select of bytes or scan of bytes
        }

        // A negative step holds the trie position of the node to continue from.
        triePos = -nextStep // so the next step is CONTINUING THE SAME the state upon switching [ref]

    }

    if (selectTruncated) {
        return -2
    } else {
        return result
    }
}
