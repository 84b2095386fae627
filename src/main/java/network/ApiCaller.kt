package network

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Sends an image (and an optional mask and style) to a model of the inference server as a
 * multipart POST, through the Retrofit call it wraps; the answer is the model's image.
 */
class ApiCaller(
    private val post: suspend (String, RequestBody, MultipartBody.Part, MultipartBody.Part, RequestBody) -> Response<ResponseBody>,
) {
    suspend fun call(modelName: String, image: File, mask: File?, style: String?): Result<ResponseBody> = runCatching {
        val jpeg = "image/jpeg".toMediaType()
        val imagePart = MultipartBody.Part.createFormData("image", image.name, image.asRequestBody(jpeg))
        val maskPart = if (mask != null) {
            MultipartBody.Part.createFormData("mask", mask.name, mask.asRequestBody(jpeg))
        } else {
            MultipartBody.Part.createFormData("mask", "")
        }
        val response = post(modelName, "1".toRequestBody(), imagePart, maskPart, (style ?: "").toRequestBody())
        if (!response.isSuccessful) throw HttpException(response)
        response.body() ?: throw HttpException(response)
    }
}
