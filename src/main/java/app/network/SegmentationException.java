package app.network;

import java.io.IOException;

public final class SegmentationException extends IOException {
    /**
     * These fields are separate from Throwable's own; getCause and getMessage below return these
     * instead.
     */
    public final Throwable cause;
    public final String message;

    // Bit 1 of the mask selects the default message, bit 2 drops the given cause.
    public SegmentationException(Throwable cause, int mask) {
        // Mask 3 gives the default message and a null cause; mask 0 gives a null message and keeps
        // the given cause.
        String message = (mask & 1) != 0 ? "An error occurred while generating segmentation mask." : null;
        cause = (mask & 2) != 0 ? null : cause;
        this.message = message;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }

    @Override
    public final String getMessage() {
        return message;
    }

}
