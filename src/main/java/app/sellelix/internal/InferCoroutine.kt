package app.sellelix.internal

import ai.prinolix.photoeditor.sellelix.ui.SellelixViewModel
import ai.prinolix.photoeditor.framework.api.services.EventHelpers
import android.graphics.Bitmap
import app.sellelix.model.SellelixItem
import app.sellelix.model.NavEvent
import app.framework.utils.BitmapScaler
import app.framework.utils.Event
import app.framework.utils.FileNameFormatter
import app.network.SegmentationException
import network.BitmapBytes
import java.io.File
import java.io.IOException

internal suspend fun SellelixViewModel.infer(
    item: SellelixItem.ImageItem,
    intensity: Int,
    position: Int,
    bitmap: Bitmap,
) {
    val scope = getViewModelCoroutineScope()
    // The intensity is sent as the face count, and the style model name is taken from the list
    // position.
    val result = featureRepository.segment(
        rawImage = bitmap,
        faceCount = intensity,
        styleModelName = EventHelpers.styleName(position),
    )
    // State changes run through the delegate in the view model scope, after segmentation has
    // returned.
    delegate.runAction( {
            if (result.isFailure) {
                // On failure the error is wrapped in SegmentationException and the image is not
                // marked as changed.
                state.value = state.value.copy(
                    loading = NavEvent.Idle,
                    error = Event(SegmentationException(result.exceptionOrNull(), 1)),
                    isDirty = false,
                )
            } else {
                val outputBitmap = BitmapBytes.decodeBitmap(result.getOrThrow().bytes)
                // Output images are written to a sellelix subfolder of outputDirectory.
                val parentPath = outputDirectory + File.separator + "sellelix"
                // Ensure the output folder exists before writing the image
                try {
                    if (!File(parentPath).exists()) {
                        File(parentPath).mkdir()
                    }
                } catch (e: IOException) {
                }
                val outputFilePath = StringBuilder(parentPath).append(File.separator)
                    .append(FileNameFormatter.format(item.itemType)).append(".jpg").toString()
                BitmapScaler.saveBitmap(outputBitmap, outputFilePath)
                // Only the processed item is selected and given the new cached path; every other
                // item, including None, is deselected.
                state.value = state.value.copy(
                    loading = NavEvent.Idle,
                    magicAnimation = Event(true),
                    isDirty = true,
                    sellelixItems = state.value.sellelixItems.map {
                        when (it) {
                            is SellelixItem.ImageItem -> {
                                if (it.id == item.id) it.copy(
                                    selected = true,
                                    cachedImage = outputFilePath
                                ) else it.copy(
                                    selected = false
                                )
                            }
                            is SellelixItem.NoneItem -> it.withSelected(false)
                        }
                    }
                )
            }
            // Loading is hidden after both success and failure.
            hideLoading()
    }, scope)
}
