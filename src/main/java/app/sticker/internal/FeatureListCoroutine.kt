/*
 * Loads the sticker catalog and posts it to the view model's features as a mutable list of feature
 * items, each holding its effects.
 */
package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerViewModel
import ai.prinolix.photoeditor.sticker.ui.models.StickerFeatureEffect
import ai.prinolix.photoeditor.sticker.ui.models.StickerFeatureItem
import java.io.File

internal class FeatureListCoroutine(private val model: StickerViewModel) {
    suspend fun invoke() {
        model.features.postValue(model.stickerCatalog.load(null).map {
            StickerFeatureItem(
                it.name, it.tag, it.thumb, it.color, it.isPremium, false, it.items.map { effect ->
                    StickerFeatureEffect(
                        name = effect.name, thumb = effect.thumb, asset = effect.asset,
                        localThumbDir = "stickers" + File.separator + it.tag
                    )
                }.toMutableList()
            )
        }.toMutableList())
    }
}
