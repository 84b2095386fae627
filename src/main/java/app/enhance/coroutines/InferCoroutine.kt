/*
 * Runs segmentation on a cached bitmap for one enhance feature item and folds the outcome into the
 * view model's state. The result of stringProvider.segment is handled inside the block given to
 * runAction with viewModelScope. A failure clears loading and reports a SegmentationException. On
 * success the returned bytes are decoded, written as a JPEG under featureFileName/enhance-editor,
 * and that item is marked selected with the file path. Either way, hide() runs at the end of the
 * block.
 */
package app.enhance.coroutines

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorViewModel
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.enhance.ui.EnhanceFeatureItem
import app.enhance.ui.NavTarget
import app.framework.utils.saveJpeg
import app.framework.utils.Event
import app.network.SegmentationException
import android.graphics.BitmapFactory
import java.io.File
import java.io.IOException

internal suspend fun EnhanceEditorViewModel.inferCoroutine(
    cachedBitmap: Bitmap,
    cacheSize: Int,
    item: EnhanceFeatureItem.Item
) {
    // cacheSize is the inference model id of the item's type.
    val newResult = stringProvider.segment(cachedBitmap, cacheSize)
        runAction(
            {
                    // On failure the save button is disabled, and exceptionOrNull() cannot be null
                    // here since isFailure was just checked.
                    if (newResult.isFailure) {
                        state.value =
                            state.value.copy(loading = NavTarget.Idle.INSTANCE, error = Event(
                                SegmentationException(
                                    newResult.exceptionOrNull()!!, 0
                                )
                            ), saveButtonEnabled = false)
                    } else {
                        // Decodes the whole response body into a bitmap.
                        val newBitmap =
                            newResult.getOrThrow().bytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                        val ss = File.separator
                        val path = "${featureFileName}${ss}enhance-editor"
                        try {
                            if (!File(path).exists()) {
                                File(path).mkdir()
                            }
                        } catch (e: IOException) {
                        }
                        // For an item type named X the file is
                        // featureFileName/enhance-editor/x.jpg, so every run for the same type
                        // reuses one file name.
                        val filename = "$path$ss${item.itemType.name.lowercase()}.jpg"
                        saveJpeg(newBitmap, filename)
                        // Only the entry whose id equals item.id is selected and gets the cached
                        // file; every other entry is deselected.
                        val newList =
                            state.value.enhanceFeatureItems.map {
                                // Entries that are not Item are cast to NoneItem, so any third
                                // subtype in the list would throw ClassCastException.
                                if (it is EnhanceFeatureItem.Item) {
                                    if (it.id == item.id) {
                                        it.copy(
                                            isSelected = true,
                                            cachedImage = filename
                                        )
                                    } else {
                                        it.copy(isSelected = false)
                                    }
                                } else {
                                    (it as EnhanceFeatureItem.NoneItem).copy(isSelected = false)
                                }
                            }
                        // Success re-enables saving and publishes the rebuilt list carrying the
                        // new selection and cached path.
                        state.value = state.value.copy(
                            loading = NavTarget.Idle.INSTANCE,
                            magicAnimation = Event(true),
                            saveButtonEnabled = true,
                            enhanceFeatureItems = newList
                        )
                    }
                    hide()
            }, viewModelScope
        )
}
