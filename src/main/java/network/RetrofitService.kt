package network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Base of a Retrofit client: [retrofit] is built on first use for [serviceUrl], with timeouts long
 * enough for image uploads. T names the service the subclass calls.
 */
abstract class RetrofitService<T> {
    protected abstract val serviceUrl: String

    val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder().baseUrl(serviceUrl).client(client).build()
    }
}
