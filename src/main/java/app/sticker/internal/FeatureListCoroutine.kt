package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerViewModel
import ai.prinolix.photoeditor.sticker.ui.models.StickerFeatureEffect
import ai.prinolix.photoeditor.sticker.ui.models.StickerFeatureItem
import java.io.File

/**
 * Each effect's path is "stickers", a separator, then its list's folder. For example, folder
 * "hats" gives stickers/hats.
 */
internal class FeatureListCoroutine(private val model: StickerViewModel) {
    suspend fun invoke() {
        // postValue is used because this runs on Dispatchers.IO, and setValue needs the main
        // thread.
        model.liveData.postValue(model.repository.getEffectLists(null).map {
            StickerFeatureItem(
                it.label, it.folder, it.thumb, it.color, it.isProFeature, false, it.effects.map { effect ->
                    StickerFeatureEffect(
                        label = effect.label, effectModelList = effect.effectModelList, color =
                        effect.color, path = "stickers" + File.separator + it.folder
                    )
                }.toMutableList()
            )
        }.toMutableList())
    }
}
