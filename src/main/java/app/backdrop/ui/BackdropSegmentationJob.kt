package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropViewModel
import android.graphics.Bitmap
import app.backdrop.command.MaskResourceCommand
import app.framework.utils.Event
import app.framework.utils.saveJpeg as saveBitmap
import app.network.SegmentationException
import android.graphics.BitmapFactory
import commands2.PlaceHolderCommand
import commands2.SetResourceCommand
import graphics.util.toImageSize
import result2.ImageResult
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.UUID

/**
 * Saves the source bitmap, segments it and applies the resulting mask.
 * Returns false when segmentation fails.
 */
suspend fun BackdropViewModel.segmentBackdrop(bitmap: Bitmap): Boolean {

    // Converted once, so the placeholder and the later resource use the same image.
    val image = bitmapConverter.createImage(bitmap)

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
    pendingJob = image.toImageSize().fitWithin(maxDimension)

    val result = try {

        // The mask comes from the remote inference service (model 1, "u2net"). A reply that is
        // not an image fails in createScaledBitmap, and the general catch turns that into a Failure.
        val reply = segmentationService.segment(bitmap, 1).getOrThrow()
        val mask = reply.byteStream().use { BitmapFactory.decodeStream(it) }
        ImageResult.Success(Bitmap.createScaledBitmap(mask, bitmap.width, bitmap.height, true))


    } catch (e: IOException) {
        ImageResult.Failure(e)
    } catch (e: IllegalArgumentException) {
        ImageResult.Failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ImageResult.Failure(e)
    }


    return when (result) {
        is ImageResult.Success -> {
            // The original image is set as the resource before the mask is applied over it.
            SetResourceCommand(editorEngine, image).execute()

            val resultImage = bitmapConverter.createImage(result.bitmap)
            MaskResourceCommand(editorEngine, resultImage).execute()
            true
        }

        is ImageResult.Failure -> {
            // Code 1 marks the failure as coming from this segmentation step.
            errorEvent.postValue(Event(SegmentationException(result.e, 1)))
            false
        }
    }

}
