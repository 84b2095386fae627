/*
 * Declares a source that can also skip bytes, report whether it is exhausted, require a byte count
 * and read bytes, ints, longs, UTF-8 text and byte strings.
 */
package app.metrics;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * A source with typed read methods.
 */

public interface SourceReader extends Source {
    void skip(long byteCount) throws EOFException;

    ByteData readByteString(long byteCount);

    boolean exhausted() throws InterruptedIOException;

    String readUtf8(long byteCount);

    byte readByte();

    int readInt();

    long readLong();

    void require(long byteCount) throws EOFException, InterruptedIOException;
}
