package result

import app.download2.LocalAsset
import app.feature.effect.FeatureItem

/** A pick in one of the clothes sub-lists and what the clothes screen is to do with it. */
data class ClothesResult(val feature: FeatureItem, val source: ItemStatus)

sealed class ItemStatus {
    /** The print is on the device (bundled or downloaded): apply it to the clothes. */
    class Downloaded(val asset: LocalAsset) : ItemStatus() {
        val path: String
            get() = asset.filePath
    }

    /** A label was picked: nothing to apply. */
    object Selected : ItemStatus()

    /** A premium print while unpaid: ask for premium. */
    object Locked : ItemStatus()

    /** A custom print from the custom image source, at [url] (a file path or address). */
    class ImageSource(val url: String, val isPremium: Boolean) : ItemStatus()
}
