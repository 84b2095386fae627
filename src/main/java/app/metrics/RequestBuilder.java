package app.metrics;

/**
 * A sink whose methods return a builder for chained calls.
 */
public interface RequestBuilder extends Sink {
    /**
     * Each setter returns a RequestBuilder, so settings can be chained before the Sink is used.
     */
    RequestBuilder withName(String name);

    RequestBuilder withLimit(int maxRetries);

    RequestBuilder withSize(int maxSize);

    RequestBuilder withData(ByteData data);

    RequestBuilder withTimeout(long timeoutInMillis);
}
