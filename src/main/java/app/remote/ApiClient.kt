/*
 * Builds the Retrofit FileService through a lambda given to SingletonHolder, which receives a
 * Context as it. The OkHttp client runs an offline cache interceptor made from that Context,
 * followed by BASIC logging.
 */
package app.remote

import android.content.Context
import app.lazy.SingletonHolder
import app.network.OfflineCacheInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class ApiClient {

    companion object ApiClientFactory: SingletonHolder<FileService, Context>({
        val builder: Retrofit.Builder = Retrofit.Builder()
        /**
         * Retrofit requires a base URL that ends in a slash.
         */
        builder.baseUrl(app.secrets.Secrets.filesUrl + "/")
        val clientBuilder = OkHttpClient.Builder()

        val cache =
            OfflineCacheInterceptor(it)
        clientBuilder.interceptors().add(cache)

        val level = HttpLoggingInterceptor.Level.BASIC
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = level
        clientBuilder.interceptors().add(interceptor)

        val client = clientBuilder.build()
        builder.client(client)
        builder.build().create(FileService::class.java)
    })
}
