package app.io2

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/** A timeout that closes [socket] when it fires and reports a [SocketTimeoutException]. */
class SocketTimeout(val socket: Socket) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        // The cause is attached only when one is given.
        return SocketTimeoutException("timeout").apply {
            if (cause != null) {
                initCause(cause)
            }
        }
    }

    /**
     * Runs when the timeout fires. Failures to close are logged, not thrown.
     */
    override fun k() {
        try {
            socket.close()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Every other AssertionError is rethrown.
            if (Assertions.isAndroidGetsockNameError(e)) {
                // A known Android getsockname failure is only logged.
                logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }
}
