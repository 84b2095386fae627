/*
 * Response body that serves a buffered source with a length and content type fixed at
 * construction. The type string is parsed only when contentType is called.
 */
package http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.RealBufferedSource;

public final class RealResponseBody extends ResponseBody {
  public final String contentTypeString;
  public final long contentLength;
  public final BufferedSource source;

  public RealResponseBody(
      String contentTypeString, long contentLength, RealBufferedSource source) {
    this.contentTypeString = contentTypeString;
    this.contentLength = contentLength;
    this.source = source;
  }

  @Override
  public long contentLength() {
    return contentLength;
  }

  @Override
  public MediaType contentType() {
    // Parses on every call. A null string gives null, and MediaType.parse also returns null for a
    // string it cannot parse.
    return contentTypeString != null ? MediaType.parse(contentTypeString) : null;
  }

  @Override
  public BufferedSource source() {
    return source;
  }
}
