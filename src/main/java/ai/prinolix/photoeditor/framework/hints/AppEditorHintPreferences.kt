/*
 * A serializable record of hint flags with one property per editor section. Every property has a
 * default, so an empty or partial serialized object still decodes to a complete value, with plain
 * sections starting as HandledNode(false).
 */
package ai.prinolix.photoeditor.framework.hints

import kotlinx.serialization.Serializable

@Serializable
data class AppEditorHintPreferences(
    val crop: CropPreferences = CropPreferences(),
    val filter: HandledNode = HandledNode(false),
    val sky: SkyPreferences = SkyPreferences(),
    val background: BackgroundPreferences = BackgroundPreferences(),
    val clothes: ClothesPreferences = ClothesPreferences(),
    val adjust: HandledNode = HandledNode(false),
    val fenrovel: HandledNode = HandledNode(false),
    val stickers: HandledNode = HandledNode(false),
    val fit: FitPreferences = FitPreferences(),
    val objectRemover: ObjectRemovePreferences = ObjectRemovePreferences()
)
