/*
 * Declares one streamed Retrofit GET to a full URL; the caller must read and close the body.
 */
package app.remote

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileService {
    @Streaming
    @GET
    suspend fun downloadFile(
        @Url fileUrl: String): Response<ResponseBody>
}
