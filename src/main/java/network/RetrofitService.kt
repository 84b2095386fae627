package network

import app.secrets.Secrets
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Base of the remote inference client: one [Retrofit] on the inference server's URL
 * ([Secrets.prodPulseUrl], a setting), with timeouts long enough for a model to run.
 */
abstract class RetrofitService<T> {

    protected val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder().baseUrl(Secrets.prodPulseUrl).client(client).build()
    }
}
