package ai.prinolix.photoeditor.framework.api.services

import android.content.Context
import android.graphics.Bitmap
import app.secrets.Secrets
import app.framework.utils.saveBitmapToCache
import java.io.File
import network.ApiCaller
import network.RetrofitService
import okhttp3.ResponseBody

internal class SegmentationService(private val baseUrl: Context) : RetrofitService<Any>() {

    override val serviceUrl: String by lazy { Secrets.prodPulseUrl }

    private val api by lazy {
        ApiCaller(retrofit.create(ModelApi::class.java)::call)
    }

    suspend fun segment(
        bitmap: Bitmap,
        modelId: Int,
        maskBitmap: Bitmap? = null,
        style: String? = null
    ): Result<ResponseBody> {
        // The bitmaps are saved to files first because the request sends them as file parts.
        val imageFile = bitmap.saveBitmapToCache(baseUrl, "segmentationApiImageBody")
        // A mask file is written only when a mask bitmap is given; otherwise null is passed on.
        val maskFile = if (maskBitmap != null) maskBitmap.saveBitmapToCache(baseUrl, "segmentationApiMaskBody") else null
        return requestSegmentation(imageFile, modelId, maskFile, style)
    }

    suspend fun requestSegmentation(
        image: File,
        modelId: Int,
        mask: File?,
        style: String?
    ): Result<ResponseBody> {
        // modelId must be 1 to 13 or modelName throws; ids 3, 4 and 7 all reach the same "enhance"
        // endpoint.
        return api.call(modelId.modelName(), image, mask, style)
    }

}
