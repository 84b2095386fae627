/*
 * Prepares a clothes editing session from a source bitmap and reports whether it succeeded. The
 * bitmap is saved as a JPEG under the output folder, then sent for segmentation. A decoded mask is
 * applied through DrawEraseCommand. Any failure is posted on errorEvent, and the loader is hidden
 * in either case.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesViewModel
import android.graphics.Bitmap
import android.util.Log
import app.animation.LoaderState
import app.framework.utils.Event
import android.graphics.BitmapFactory
import app.framework.utils.saveJpeg
import app.network.SegmentationException
import commands.DrawEraseCommand
import java.io.File
import java.io.IOException
import java.util.UUID

suspend fun ClothesViewModel.capabilityInitCoroutine(bitmap: Bitmap): Boolean {
    Log.d("ClothesViewModel", "initiateCapability()")
    val tempFilepath = "${outputPath}${File.separator}clothes"
    try {
        with(File(tempFilepath)) {
            if (!exists())
                mkdir()
        }
    } catch (e: IOException) {
    }
    // The file name is a random UUID followed by "sdkExtension", so each call writes a new file
    // rather than overwriting an earlier one.
    val attachmentPath = StringBuilder(tempFilepath)
        .append(File.separator)
        .append(UUID.randomUUID())
        .append("sdkExtension")
        .toString()
    saveJpeg(bitmap, attachmentPath)
    // Records the saved JPEG's path on the view model for later use.
    tempOutputPath = attachmentPath

    // Requests directly when forced or offline, otherwise through the request wrapper.
    val response = segmentationService.segment(bitmap, ClothesViewModel.SEGMENTATION_MODEL)

    // Becomes false on either failure path: a failed response or a mask that cannot be decoded.
    var isSuccessful = true

    if (response.isFailure) {
        errorEvent.postValue(Event(SegmentationException(response.exceptionOrNull(), 1)))
        isSuccessful = false
    } else {
        val mask = response.getOrThrow()
        // The mask is scaled to the source size so that it lines up pixel for pixel, e.g. a
        // 512x512 mask becomes 1080x1920 for a 1080x1920 photo; a stream that cannot be decoded
        // yields null.
        val maskBitmap = mask.byteStream().use { BitmapFactory.decodeStream(it) }?.let { Bitmap.createScaledBitmap(it, bitmap.width, bitmap.height, true) }
        if (maskBitmap != null) {
            // Initiate capabilities
            val maskData = imageFactory.createImage(maskBitmap)
            // The mask is applied to the current capabilities through DrawEraseCommand.
            DrawEraseCommand(getCapabilities(), maskData, this).execute()
        } else {
            errorEvent.postValue(Event(SegmentationException(null, 3)))
            isSuccessful = false
        }
    }
    // This runs after both success and failure, so the loader never stays visible once the call
    // returns.
    stateEvent.postValue(Event(LoaderState(isVisible = false, isBlockingClick = false)))
    return isSuccessful
}
