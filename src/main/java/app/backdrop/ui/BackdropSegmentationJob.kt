package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropViewModel
import android.graphics.Bitmap
import app.backdrop.command.MaskResourceCommand
import app.framework.utils.Event
import app.framework.utils.saveBitmap
import app.network.SegmentationException
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import commands2.PlaceHolderCommand
import commands2.SetResourceCommand
import graphics.util.toImageSize
import result2.ImageResult
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Saves the source bitmap, segments it and applies the resulting mask.
 * Returns false when segmentation fails.
 */
suspend fun BackdropViewModel.segmentBackdrop(bitmap: Bitmap): Boolean {

    // Converted once, so the placeholder and the later resource use the same image.
    val image = bitmapConverter.toImage(bitmap)

    // Create a directory if not already created.
    val cacheSuffix = File.separator + "backdrop"
    // Only the final directory level is created.
    val cachePath = cacheKey + cacheSuffix
    try {
        val file = File(cachePath)
        if (!file.exists()) file.mkdir()
    } catch (e: IOException) {
        // Do Nothing
    }

    // Get a source path for segmentation.
    val newPath = "$cachePath${File.separator}${UUID.randomUUID()}sdkExtension"

    // Save Bitmap in the directory.
    saveBitmap(bitmap, newPath)
    // Set before segmentation, so it points at the saved file even when segmentation fails.
    sourcePath = newPath

    PlaceHolderCommand(editorEngine, image).execute()
    // The pending size is the image size scaled to maxDimension, recorded before analysis starts.
    pendingJob = image.toImageSize().scaled(maxDimension)

    val result = try {

        val analyzer = MLAnalyzerFactory.getInstance().imageSegmentationAnalyzer
        val segmentations = analyzer.analyseFrame(MLFrame.fromBitmap(bitmap))
        // Only the first segmentation's grayscale is used. An empty result throws, and the general
        // catch turns that into a Failure.
        ImageResult.Success(segmentations[0].grayscale)


    } catch (e: IOException) {
        ImageResult.Failure(e)
    } catch (e: IllegalArgumentException) {
        ImageResult.Failure(e)
    } catch (e: Exception) {
        ImageResult.Failure(e)
    }


    return when (result) {
        is ImageResult.Success -> {
            // The original image is set as the resource before the mask is applied over it.
            SetResourceCommand(editorEngine, image).execute()

            val resultImage = bitmapConverter.toImage(result.bitmap)
            MaskResourceCommand(editorEngine, resultImage).execute()
            true
        }

        is ImageResult.Failure -> {
            // Code 1 marks the failure as coming from this segmentation step.
            errorEvent.postValue(Event(SegmentationException(result.exception, 1)))
            false
        }
    }

}
