package demo.media

import com.inmobi.media.e5_2
import com.mbridge.msdk.foundation.tools.ad_2
import dz.b0_2
import java.util.ServiceConfigurationError

object DownloadStateUtils {
    @JvmStatic
    fun isFinalState(state: Int): Boolean {
        // States 1 to 3 are not final and 4 and 5 are. Any other value throws
        // NullPointerException.
        if (state == 1) return false
        if (state == 2) return false
        if (state == 3) return false
        if (state == 4) return true
        if (state != 5) throw NullPointerException()
        return true
    }

    @JvmStatic
    fun serviceIterator(): Iterator<b0_2> = try {
        listOf<b0_2>(ez.b_2()).iterator()
    } catch (e: Throwable) {
        throw ServiceConfigurationError(e.message, e)
    }

    @JvmStatic
    fun stateName(state: Int) = if (state == 1) {
        "DOWNLOADED"
    } else if (state == 2) {
        "DOWNLOADING"
    } else if (state == 3) {
        "DOWNLOADABLE"
    } else {
        // For any state other than 1 to 3 this returns the string "null".
        null.toString()
    }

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

    @JvmStatic
    fun logFailure(value: String?, expression: String, error: Exception, separator: String, delegate: e5_2, tag: String) {
        // A null value fails with its expression name, but only error.message plus separator is
        // logged.
        if (value == null) throw NullPointerException("$expression must not be null")
        delegate.b(tag, error.message + separator)
    }

    @JvmStatic
    fun logErrorWithMessage(error: Exception, buffer: StringBuilder, msgDelegate: String) {
        buffer.append(error.message)
        ad_2.b(msgDelegate, buffer.toString())
    }
}
