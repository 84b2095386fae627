/*
 * Turns one tone list into the flat row list a tone picker shows. The subscription state is read
 * from PurchasePreferences for each tone as the list is built.
 */
package mapper

import ai.prinolix.photoeditor.domain.models.EffectList
import ai.prinolix.photoeditor.domain.models.FilterEffectItem
import app.config.AppConfig
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.filter.metadata.LabelMetadata
import app.metadata.ToneMetadata
import app.preferences.PurchasePreferences
import effects.EffectItemSource
import java.io.File

/**
 * Maps a tone list of the bundled sky JSON (lookup images, one [FilterEffectItem] each) to list
 * items: a label, then one asset item per tone. Premium tones stay locked while unpaid.
 */
class ToneEffectMapper(private val purchasePreferences: PurchasePreferences) {

    fun buildEffectList(producer: EffectItemSource) = ArrayList<FeatureItem>().apply {
        // This cast, and the cast on each element, throw ClassCastException unless the source is
        // an EffectList of FilterEffectItem.
        val effectList = producer as EffectList
        add(FeatureItem(EffectItemType.Label,
            FeatureEffect("tone", effectList.tag, effectList.name, LabelMetadata(effectList.background))))
        effectList.items.forEachIndexed { i, element ->
            val item = element as FilterEffectItem
            // Thumbs resolve under sky/tone/<tag> locally or under <assetBaseUrl>/<tag> remotely;
            // for example, tag "warm" gives sky/tone/warm.
            val metadata = ToneMetadata(
                isPremium = !purchasePreferences.isSubscribed() && item.isPremium,
                defaultIntensity = item.intensity,
                asset = item.asset,
                thumb = item.thumb,
                localThumbDir = "sky${File.separator}tone${File.separator}${effectList.tag}",
                remoteThumbDir = "${AppConfig.assetBaseUrl}/${effectList.tag}"
            )
            // Only the last tone becomes EndAsset. Three tones yield Label, Asset, Asset,
            // EndAsset, and an empty list yields just the label.
            val type = if (i == effectList.items.lastIndex) EffectItemType.EndAsset else EffectItemType.Asset
            add(FeatureItem(type, FeatureEffect("tone", effectList.tag, item.name, metadata)))
        }
    }
}
