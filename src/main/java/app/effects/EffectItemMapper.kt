package app.effects

import ai.prinolix.photoeditor.clothes.feature.prints.data.PrintsEffectItem
import ai.prinolix.photoeditor.domain.models.EffectList
import ai.prinolix.photoeditor.domain.models.FilterEffectItem
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.filter.metadata.FilterMetadata
import app.filter.metadata.LabelMetadata
import app.preferences.PurchasePreferences
import app.secrets.Secrets
import java.io.File

/**
 * One class serves five roles, chosen by the constructor that sets type. Each entry point casts
 * delegate to the one type its role needs. onEvent needs zzkz, invoke needs PurchasePreferences or
 * Boolean?, c needs zzaux, and zza/zzb need zzbza. A call made under another role fails with
 * ClassCastException.
 */
class EffectItemMapper {

    // Selects which role this instance plays and how delegate is used.
    @JvmField
    val type: Int

    /**
     * Mutable and nullable. The no-argument constructor leaves it null, and invoke's non-zero
     * branch reads it as Boolean?, so it may be assigned after construction.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Role 1 has no delegate. Under invoke, items then keep their own isPremium flag unless
     * delegate is later set to true.
     */
    constructor() {
        type = 1
    }

    /**
     * Role 0. invoke builds "clothes" items and hides the premium flag for subscribers.
     */
    constructor(purchasePreferences: PurchasePreferences) {
        type = 0
        delegate = purchasePreferences
    }

    /**
     * Turns one EffectList into a flat list: a label item first, then one item per entry, with the
     * last entry marked EndAsset. With 3 entries the types are Label, Asset, Asset, EndAsset, so 4
     * items. With 1 entry: Label, EndAsset. With none, only the label is returned. Role 0 takes
     * the first branch; every other role takes the second.
     */
    fun invoke(input: EffectList): List<FeatureItem> {
        val assetType = EffectItemType.Asset
        val labelType = EffectItemType.Label
        val endAssetType = EffectItemType.EndAsset
        val listTag = input.tag
        when (type) {
            // Role 0: every entry must be a PrintsEffectItem, or the cast inside the loop throws.
            // packageName is fixed to "clothes" rather than taken from the list tag.
            0 -> {
                val items = arrayListOf<FeatureItem>()
                val effectItem = FeatureEffect(
                    parentTag = "clothes",
                    name = input.name,
                    tag = input.name,
                    metadata = LabelMetadata(
                        background = input.background,
                    )
                )
                // The label always comes first, even when input.items is empty.
                items.add(
                    FeatureItem(
                        type = labelType,
                        effectElement = effectItem
                    )
                )
                input.items.forEachIndexed { index, item ->
                    val multiEffectItem = item as PrintsEffectItem
                    // Only the final index gets EndAsset, so exactly one EndAsset appears whenever
                    // the list is non-empty.
                    val effectItemType = if (index == input.items.size - 1) endAssetType else assetType

                    // isPremium is true only when the user is not subscribed and the entry is
                    // premium. A subscriber sees no premium entries.
                    val featureEffect = FeatureEffect(
                        parentTag = "clothes",
                        name = item.name,
                        tag = item.name,
                        metadata = PrintsMetadata(
                            isPremium = !(delegate as PurchasePreferences).isSubscribed() && multiEffectItem.isPremium,
                            defaultIntensity = multiEffectItem.intensity,
                            blendMode = multiEffectItem.blendMode,
                            background = input.background,
                            assetType = multiEffectItem.assetType,
                            asset = multiEffectItem.asset,
                            thumb = multiEffectItem.thumb,
                            localThumbDir = "clothes${File.separator}${listTag}",
                            remoteThumbDir = "${Secrets.assetsUrl}/${listTag}"
                        )
                    )
                    // Items stay in the input order, after the label.
                    items.add(
                        FeatureItem(
                            type = effectItemType,
                            effectElement = featureEffect
                        )
                    )
                }
                // A fresh list each call; the input is not modified.
                return items
            }
            else -> {
                // Every role except 0: entries must be FilterEffectItem. packageName and group
                // both come from the list tag, for example "portrait" gives packageName "portrait"
                // and thumbDir "filter/portrait" where the separator is '/'.
                val items = arrayListOf<FeatureItem>()
                val effectItem = FeatureEffect(
                    parentTag = listTag,
                    name = input.name,
                    tag = input.name,
                    metadata = LabelMetadata(
                        background = input.background,
                    )
                )
                // As in the role-0 branch, the label is added before any entries.
                items.add(
                    FeatureItem(
                        type = labelType,
                        effectElement = effectItem
                    )
                )
                input.items.forEachIndexed { index, item ->
                    val filterEffectItem = item as FilterEffectItem
                    // Same rule as above: only the last index is EndAsset.
                    val effectItemType = if (index == input.items.size - 1) endAssetType else assetType

                    // delegate == true forces isPremium to false. null or false keep the entry's
                    // own flag. thumbDir uses File.separator, while remoteThumbDir always joins
                    // with '/', since it is a URL path.
                    val featureEffect = FeatureEffect(
                        parentTag = listTag,
                        name = item.name,
                        tag = item.name,
                        metadata = FilterMetadata(
                            isPremium = if ((delegate as Boolean?) == true) false else filterEffectItem.isPremium,
                            defaultIntensity = filterEffectItem.intensity,
                            background = input.background,
                            asset = filterEffectItem.asset,
                            thumb = filterEffectItem.thumb,
                            localThumbDir = "filter${File.separator}${listTag}",
                            remoteThumbDir = "${Secrets.filterAssetsUrl}/${listTag}"
                        )
                    )
                    items.add(
                        FeatureItem(
                            type = effectItemType,
                            effectElement = featureEffect
                        )
                    )
                }
                // Same shape as the role-0 result. Only the metadata type and the paths differ.
                return items
            }
        }
    }

}
