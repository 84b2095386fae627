package http;

import java.io.IOException;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okio.Sink;
import okio.Source;

/**
 * Carries one HTTP exchange: writes the request and reads the response over the connection
 * returned by connection().
 */
public interface ExchangeCodec {
  /** The connection this stream is transmitting on. */
  RealConnection connection();

  /** Returns a sink where the request body can be streamed. */
  Sink createRequestBody(Request request, long contentLength) throws IOException;

  void writeRequestHeaders(Request request) throws IOException;

  void finishRequest() throws IOException;

  /** Read and return response headers. */
  Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

  /**
   * Returns the body length that the given response declares.
   */
  long reportedContentLength(Response response) throws IOException;

  Source openResponseBodySource(Response response) throws IOException;

  /**
   * Pushes any buffered request bytes to the connection. finishRequest ends the request side.
   */
  void flushRequest() throws IOException;

  /** Cancel this stream. */
  void cancel();
}
