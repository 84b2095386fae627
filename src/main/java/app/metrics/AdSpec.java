package app.metrics;

/**
 * Spec of type "ad".
 */
public final class AdSpec extends AdBase {
    public AdSpec(String baseUrl, String html) {
        // Every instance of this spec carries the fixed type "ad".
        super(baseUrl, html, "ad");
    }
}
