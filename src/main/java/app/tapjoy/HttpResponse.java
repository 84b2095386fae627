/*
 * Mutable holder for one HTTP response, with its body, status code, timing, headers, URL and retry
 * count.
 */
package app.tapjoy;

import java.util.List;
import java.util.Map;

public final class HttpResponse {
    public String body;
    public int code;
    public long endTime;
    public long startTime;
    public Map<String, List<String>> headers;
    public String url;
    public int retries;

    public final String getHeader(String key) {
        if (headers != null) {
            List<String> v = headers.get(key);
            if (v != null && v.get(0) != null) {
                return v.get(0);
            }
        }
        // A missing header map, an absent key or a null first value all give the empty string, not
        // null.
        return "";
    }
}
