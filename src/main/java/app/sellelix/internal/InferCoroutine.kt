/*
 * Runs one style inference for an image item and folds the outcome into the view model's state.
 * The segment call is awaited first. Its result is then applied inside runAction on
 * viewModelScope. On failure the state records a SegmentationException and disables saving. On
 * success the returned bytes are decoded and saved as a JPEG named after the item type, and that
 * item becomes the only selected ImageItem. hide() runs after either branch.
 */
package app.sellelix.internal

import ai.prinolix.photoeditor.sellelix.ui.SellelixViewModel
import ai.prinolix.photoeditor.framework.api.services.styleName
import android.graphics.Bitmap
import app.sellelix.model.SellelixItem
import app.sellelix.model.NavEvent
import app.framework.utils.saveJpeg
import app.framework.utils.Event
import android.graphics.BitmapFactory
import androidx.lifecycle.viewModelScope
import app.network.SegmentationException
import java.io.File
import java.io.IOException

internal suspend fun SellelixViewModel.infer(
    item: SellelixItem.ImageItem,
    position: Int,
    bitmap: Bitmap,
) {
    val scope = viewModelScope
    // Model 13 is vtoonify; the style it renders is named from the item type (1 to 3).
    val result = featureRepository.segment(
        bitmap,
        13,
        style = position.styleName(),
    )
    // segment has already finished at this point, so this block only turns its result into state.
    runAction( {
            if (result.isFailure) {
                state.value = state.value.copy(
                    loading = NavEvent.Idle.INSTANCE,
                    error = Event(SegmentationException(result.exceptionOrNull(), 1)),
                    saveButtonEnabled = false,
                )
            } else {
                // This branch runs only on success, so getOrThrow returns the response here.
                val outputBitmap = result.getOrThrow().bytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                // Output images are written to a sellelix subfolder of outputDirectory.
                val parentPath = fileName + File.separator + "sellelix"
                // Ensure the output folder exists before writing the image
                try {
                    if (!File(parentPath).exists()) {
                        File(parentPath).mkdir()
                    }
                } catch (e: IOException) {
                }
                // With item type 2 the path becomes fileName/sellelix/2.jpg, so one item type
                // always maps to the same file.
                val outputFilePath = StringBuilder(parentPath).append(File.separator)
                    .append(item.itemType).append(".jpg").toString()
                saveJpeg(outputBitmap, outputFilePath)
                state.value = state.value.copy(
                    loading = NavEvent.Idle.INSTANCE,
                    magicAnimation = Event(true),
                    saveButtonEnabled = true,
                    sellelixItems = state.value.sellelixItems.map {
                        when (it) {
                            is SellelixItem.ImageItem -> {
                                // Matching by id selects only the processed item and stores its
                                // output path. The other image items are deselected but keep their
                                // cached images.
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
            hide()
    }, scope)
}
