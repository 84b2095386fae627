package app.enhance.coroutines

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorViewModel
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.api.runApiCall
import app.enhance.ui.EnhanceFeatureItem
import app.enhance.ui.NavTarget
import app.framework.files.FileNames
import app.framework.utils.BitmapScaler
import app.framework.utils.Event
import app.network.SegmentationException
import network.BitmapBytes
import java.io.File
import java.io.IOException

internal suspend fun EnhanceEditorViewModel.inferCoroutine(
    cachedBitmap: Bitmap,
    cacheSize: Int,
    item: EnhanceFeatureItem.Item
) {
    // Subscribers, or a disabled remote config, call the service directly
    val newResult = when {
        stateView.value.subscribedUser || !remoteConfig.isEnabled() -> {
            stringProvider.segment(cachedBitmap, cacheSize)
        }
        else -> {
            // Other users go through runApiCall; both branches yield a Result that is checked
            // below.
            runApiCall {
                stringProvider.segment(cachedBitmap, cacheSize)
            }
        }
    }
        editorDelegate.subscribe(
            {
                    // On failure the editor stays unenhanced and the cause is wrapped for a
                    // one-shot error event.
                    if (newResult.isFailure) {
                        state.value =
                            state.value.copy(loading = NavTarget.NavTargetA, error = Event(
                                SegmentationException(
                                    newResult.exceptionOrNull()!!
                                )
                            ), isEnhanced = false)
                    } else {
                        val newBitmap =
                            BitmapBytes.decodeBitmap(newResult.getOrThrow().bytes)
                        val ss = File.separator
                        val path = "${featureFileName}${ss}enhance-editor"
                        try {
                            if (!File(path).exists()) {
                                File(path).mkdir()
                            }
                        } catch (e: IOException) {
                        }
                        // One file per item type, so enhancing the same type again overwrites the
                        // earlier result.
                        val filename = "$path$ss${FileNames.format(item.itemType)}.jpg"
                        BitmapScaler.save(newBitmap, filename)
                        // Only the entry whose id equals item.id2 is selected and gets the cached
                        // file; every other entry is deselected.
                        val newList =
                            state.value.enhanceFeatureItems.map {
                                // Any entry that is not an Item is cast to NoneItem, so another
                                // subtype would throw here.
                                if (it is EnhanceFeatureItem.Item) {
                                    if (it.id == item.id2) {
                                        it.copy(
                                            selected2 = true,
                                            cachedImage = filename
                                        )
                                    } else {
                                        it.copy(selected2 = false)
                                    }
                                } else {
                                    (it as EnhanceFeatureItem.NoneItem).copy(selected3 = false)
                                }
                            }
                        state.value = state.value.copy(
                            loading = NavTarget.NavTargetA,
                            magicAnimation = Event(true),
                            isEnhanced = true,
                            enhanceFeatureItems = newList
                        )
                    }
                    // hide() runs after both the failure and the success update.
                    hide()
            }, viewModelScope
        )
}
