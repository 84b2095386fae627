/*
 * Maps one filter EffectList to filter-row items: a Label carrying the list's background, then one
 * item per entry, all tagged with the list's tag. Each entry is cast to FilterEffectItem, so any
 * other item type throws ClassCastException. Thumbs resolve from a local directory named after the
 * tag or a remote one under the filter assets URL.
 */
package app.effects

import ai.prinolix.photoeditor.domain.models.EffectList
import ai.prinolix.photoeditor.domain.models.FilterEffectItem
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.filter.metadata.FilterMetadata
import app.filter.metadata.LabelMetadata
import app.secrets.Secrets
import java.io.File

/**
 * Turns one filter EffectList into the list the filter row shows: a label, then one item per
 * filter, the last one an EndAsset. [unlocked] true shows every filter unlocked.
 */
class FilterItemMapper(private val unlocked: Boolean? = null) {

    fun invoke(input: EffectList): List<FeatureItem> {
        val tag = input.tag
        val items = arrayListOf(
            FeatureItem(EffectItemType.Label, FeatureEffect(tag, input.name, input.name, LabelMetadata(input.background)))
        )
        input.items.forEachIndexed { index, item ->
            val filter = item as FilterEffectItem
            // Only the last entry becomes EndAsset: with three filters, indices 0 and 1 are Asset
            // and 2 is EndAsset. An empty list yields just the label.
            val type = if (index == input.items.size - 1) EffectItemType.EndAsset else EffectItemType.Asset
            // isPremium is forced false only when unlocked is exactly true. Null or false keeps
            // the item's own flag.
            val metadata = FilterMetadata(
                isPremium = if (unlocked == true) false else filter.isPremium,
                defaultIntensity = filter.intensity,
                background = input.background,
                asset = filter.asset,
                thumb = filter.thumb,
                localThumbDir = "filter${File.separator}$tag",
                remoteThumbDir = "${Secrets.filterAssetsUrl}/$tag"
            )
            items.add(FeatureItem(type, FeatureEffect(tag, item.name, item.name, metadata)))
        }
        return items
    }
}
