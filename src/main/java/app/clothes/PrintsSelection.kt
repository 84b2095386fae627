package app.clothes

import app.feature.effect.FeatureItem
import result.ClothesResult

/** How a print follows the clothes: fitted to the cloth, or placed by hand with the markers. */
enum class ToolType { CLOTH, MANUAL }

/** A print applied to the clothes and its slider position. */
data class SelectedPrint(val task: FeatureItem, val value: Int)

/**
 * What is applied to the clothes: the print or the custom image, and the adjustment values.
 */
data class PrintsSelection(
    val texture: SelectedPrint? = null,
    val custom: SelectedPrint? = null,
    val opacity: Int? = null,
    val whites: Int? = null,
    val saturation: Int? = null,
    val details: Int? = null,
    val type: ToolType = ToolType.CLOTH,
    val clothesResult: ClothesResult? = null
) {
    val selectionItem: SelectedPrint?
        get() = texture
}
