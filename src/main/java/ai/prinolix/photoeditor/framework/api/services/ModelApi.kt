/*
 * Declares a single Retrofit multipart POST whose path segment is the model name. @Streaming
 * leaves the body unbuffered, so the caller must read and close the ResponseBody.
 */
package ai.prinolix.photoeditor.framework.api.services

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming

internal interface ModelApi {

    /**
     * model_version and style are sent as named text parts, while image and mask are prebuilt
     * parts that carry their own names.
     */
    @Multipart
    @POST("{modelName}")
    @Streaming
    suspend fun call(
        @Path("modelName") modelName: String,
        @Part("model_version") modelVersion: RequestBody,
        @Part image: MultipartBody.Part,
        @Part mask: MultipartBody.Part,
        @Part("style") style: RequestBody,
    ): Response<ResponseBody>

}
