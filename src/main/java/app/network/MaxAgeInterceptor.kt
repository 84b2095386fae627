package app.network

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class MaxAgeInterceptor(val timeUnit: TimeUnit) : Interceptor {
    val maxAge = 7
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Checked first so that no-store responses keep their header and are never made cacheable.
        if (response.cacheControl.noStore) {
            // no need to modify response
            return response
        }

        // cache the response for maxAge in the given time unit
        val cacheControl = CacheControl.Builder().maxAge(maxAge, timeUnit).build()

        // Replaces the server's whole Cache-Control header. With TimeUnit.DAYS it becomes
        // max-age=604800, and other directives are dropped.
        return response.newBuilder()
            .header("Cache-Control", cacheControl.toString())
            .build()
    }
}
