package network

import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Sends one inference request through [api] (ModelApi.call): the fields "model_version" and
 * "style" as text, the files "image" and "mask" as file parts (an empty "mask" when there is
 * none). A reply that is not 2xx, or that has no body, is a failure.
 */
class ApiCaller(
    private val api: suspend (String, RequestBody, MultipartBody.Part, MultipartBody.Part, RequestBody) -> Response<ResponseBody>
) {
    suspend fun call(modelName: String, image: File, mask: File?, style: String?): Result<ResponseBody> = try {
        val text = "text/plain".toMediaType()
        val imageType = "image/*".toMediaType()
        val imagePart = MultipartBody.Part.createFormData("image", image.name, image.asRequestBody(imageType))
        val maskPart = if (mask != null) {
            MultipartBody.Part.createFormData("mask", mask.name, mask.asRequestBody(imageType))
        } else {
            MultipartBody.Part.createFormData("mask", "mask", ByteArray(0).toRequestBody(imageType))
        }
        val response = api(modelName, MODEL_VERSION.toRequestBody(text), imagePart, maskPart, (style ?: "").toRequestBody(text))
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Result.success(body)
        } else {
            Result.failure(IOException("$modelName: HTTP ${response.code()}"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    private companion object {
        const val MODEL_VERSION = "1"
    }
}
