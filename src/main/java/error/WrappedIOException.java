package error;

import java.io.IOException;

/**
 * An IOException that can be wrapped into an unchecked exception.
 */
public final class WrappedIOException extends RuntimeException {
    /**
     * getCause() returns the given IOException so callers can unwrap it.
     */
    public WrappedIOException(IOException cause) {
        super(cause);
    }
}
