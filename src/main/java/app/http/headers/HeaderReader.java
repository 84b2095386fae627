package app.http.headers;

import java.io.IOException;

import okhttp3.Headers;
import okio.BufferedSource;

/** Reads header lines from a source while keeping track of a total size limit. */
public final class HeaderReader {

    public final BufferedSource source;
    public long limit;

    public HeaderReader(BufferedSource source) {
        this.source = source;
        // One budget of 256 * 1024 = 262144 shared by every header line this reader reads.
        limit = 256 * 1024L;
    }

    /**
     * Reads header lines until an empty line and returns them as headers.
     */
    public final Headers readHeaders() throws IOException {
        Headers.Builder headersBuilder = new Headers.Builder();

        while (true) {

            String line = source.readUtf8LineStrict(this.limit);

            // Each line's length is taken from the budget, so later lines get a smaller limit; it
            // is never reset between calls.
            limit -= line.length();

            if (line.length() == 0) {
                break; // Empty line signals the end of the headers
            }

            headersBuilder.c(line);
        }

        return headersBuilder.e();
    }
}
