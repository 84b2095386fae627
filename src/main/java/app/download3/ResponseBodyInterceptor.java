/*
 * OkHttp interceptor that wraps each response body in a ProgressResponseBody, fed by the
 * downloader's result forwarder; responses with no body pass through unchanged.
 */
package app.download3;

import java.io.IOException;

import progress.ProgressResponseBody;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseBodyInterceptor implements Interceptor {
    public final Downloader listener;

    public ResponseBodyInterceptor(Downloader downloader) {
        this.listener = downloader;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response proceed = chain.proceed(chain.request());
        ResponseBody responseBody = proceed.body();
        // With no body there is nothing to wrap, so the original response is returned as is.
        if (responseBody == null) {
            return proceed;
        }
        // newBuilder keeps the status and headers, so only the body is replaced.
        Response.Builder builder = proceed.newBuilder();
        builder.body(new ProgressResponseBody(responseBody, this.listener.getResultForwarder()));
        return builder.build();
    }
}
