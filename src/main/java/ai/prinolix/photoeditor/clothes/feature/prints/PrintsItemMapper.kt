/*
 * Builds the prints row from one EffectList. A leading Label item carries the list's tag, name and
 * background, then each print becomes an Asset item with PrintsMetadata, and the last print is
 * typed EndAsset.
 */
package ai.prinolix.photoeditor.clothes.feature.prints

import ai.prinolix.photoeditor.clothes.feature.prints.data.PrintsEffectItem
import ai.prinolix.photoeditor.domain.models.EffectList
import app.effects.PrintsMetadata
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.filter.metadata.LabelMetadata
import app.preferences.PurchasePreferences
import java.io.File

/**
 * Turns one prints EffectList into the list the prints row shows: a label, then one item per
 * print, the last one an EndAsset. Premium prints stay locked for unpaid users.
 */
class PrintsItemMapper(private val purchasePreferences: PurchasePreferences) {

    fun toEffectItems(input: EffectList): List<FeatureItem> {
        val items = arrayListOf(
            FeatureItem(EffectItemType.Label, FeatureEffect("clothes", input.tag, input.name, LabelMetadata(input.background)))
        )
        // Every item must be a PrintsEffectItem, or the cast throws. An empty list yields only the
        // label.
        input.items.forEachIndexed { index, item ->
            val print = item as PrintsEffectItem
            // With three prints, the row is Label, Asset, Asset, EndAsset.
            val type = if (index == input.items.size - 1) EffectItemType.EndAsset else EffectItemType.Asset
            // isPremium is false for subscribers whatever the print says. Thumbnails resolve under
            // clothes/<tag>, and the local path is joined with the platform separator.
            val metadata = PrintsMetadata(
                isPremium = !purchasePreferences.isSubscribed() && print.isPremium,
                defaultIntensity = print.intensity,
                blendMode = print.blendMode,
                background = input.background,
                assetType = print.assetType,
                asset = print.asset,
                thumb = print.thumb,
                localThumbDir = "clothes${File.separator}${input.tag}",
                remoteThumbDir = "clothes/${input.tag}"
            )
            items.add(FeatureItem(type, FeatureEffect("clothes", input.tag, print.name, metadata)))
        }
        return items
    }
}
