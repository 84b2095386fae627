package app.download3;

import java.io.IOException;

import http.RealInterceptorChain;
import progress.ProgressResponseBody;
import vz.Interceptor;
import vz.Response;
import vz.ResponseBody;

/**
 * Wraps each response body in a ProgressResponseBody, so reads of the body report to the
 * downloader's progress listener.
 */
public final class ResponseBodyInterceptor implements Interceptor {
    public final Downloader listener;

    public ResponseBodyInterceptor(Downloader downloader) {
        this.listener = downloader;
    }

    @Override // vz.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        Response proceed = realInterceptorChain.proceed(realInterceptorChain.request);
        ResponseBody responseBody = proceed.body;
        // A response without a body passes through unchanged.
        if (responseBody == null) {
            return proceed;
        }
        // The builder starts as a copy of the response, so only the body changes.
        Response.Builder builder = new Response.Builder(proceed);
        builder.body = new ProgressResponseBody(responseBody, this.listener.progressListener);
        return builder.build();
    }
}
