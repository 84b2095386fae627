/*
 * Fails each request with NoInternetException before it is sent if NetworkUtils finds no usable
 * transport; otherwise it forwards an unchanged copy of the request.
 */
package app.network

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class OfflineCacheInterceptor(val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!NetworkUtils.isOnline(context)){
            throw NoInternetException()
        }

        val request = chain.request().newBuilder()
            .build()

        return chain.proceed(request)
    }
}
