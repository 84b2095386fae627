/*
 * Converts one sky effect group into feature list rows. Each row is tagged with the parent tag
 * "sky" and the group's tag. Premium flags are cleared while the purchase preferences report a
 * subscription. Thumbnail directories come from the group tag: a remote one under the configured
 * asset base URL and a local one under sky/sky/<tag>.
 */
package sky.effects

import ai.prinolix.photoeditor.domain.models.EffectList
import ai.prinolix.solmevia.models.SkyEffectItem
import app.config.AppConfig
import app.feature.effect.EffectItemType.Asset
import app.feature.effect.EffectItemType.EndAsset
import app.feature.effect.EffectItemType.Label
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import effects.EffectItemSource
import app.filter.metadata.LabelMetadata
import app.preferences.PurchasePreferences
import app.metadata.SkyMetadata
import java.io.File

/**
 * Maps a sky effect list of the bundled JSON to list items: a label, then one asset item per sky.
 */
class SkyEffectMapper(private val target: PurchasePreferences) {

    fun buildEffectList(producer: EffectItemSource) = ArrayList<FeatureItem>().apply {
        // The producer must be an EffectList, or this cast throws ClassCastException.
        val effectList = producer as EffectList

        // The label row takes its name from the producer and wraps the group's background in
        // LabelMetadata.
        val category = effectList.run {
            FeatureEffect(
                parentTag = "sky",
                tag = tag,
                name = producer.name,
                metadata = LabelMetadata(background)
            )
        }
        add(
            FeatureItem(Label, category)
        )

        // Each item must be a SkyEffectItem, or the cast below throws. Every item reports
        // isPremium false while subscribed; otherwise it keeps its own flag.
        effectList.items.forEachIndexed { i, effectItem ->
            val featureItem = (effectItem as SkyEffectItem).run {
                FeatureEffect(
                    parentTag = "sky",
                    tag = effectList.tag,
                    name = effectItem.name,
                    metadata = SkyMetadata(
                        blend = blend,
                        is3d = is3d,
                        isPremium = when {
                            (target as PurchasePreferences).isSubscribed() -> false
                            else -> isPremium
                        },
                        asset = asset,
                        thumb = thumb,
                        remoteThumbDir = "${AppConfig.assetBaseUrl}/${effectList.tag}",
                        localThumbDir = "sky${File.separator}sky${File.separator}${effectList.tag}"
                    )
                )
            }

            add(
                FeatureItem(
                    type = when (i) {
                        // Only the final index gets EndAsset. With three items, index 2 is
                        // EndAsset and indexes 0 and 1 are Asset. An empty group yields just the
                        // label row.
                        effectList.items.lastIndex -> EndAsset
                        else -> Asset
                    },
                    effectElement = featureItem,
                    isSelected = false
                )
            )
        }
    }
}
