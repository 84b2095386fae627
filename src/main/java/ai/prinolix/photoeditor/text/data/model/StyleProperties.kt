/*
 * Groups the serializable look of a text style: gradient foreground and background, stroke,
 * shadow, spacing, font, size and alignment. Each field has a default, so partial data still
 * decodes.
 */
package ai.prinolix.photoeditor.text.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key "shadows" fills the single shadow field, and "spacing" fills textSpacing.
 */
@Serializable
data class StyleProperties(

    @SerialName("foregroundColor")
    val foregroundColor: GradientColor = GradientColor("#ffffff", "#ffffff"),

    @SerialName("backgroundColor")
    val backgroundColor: GradientColor = GradientColor("#00ffffff", "#00ffffff"),

    @SerialName("stroke")
    val stroke: Stroke = Stroke(),

    @SerialName("shadows")
    val shadow: TextShadow = TextShadow(),

    @SerialName("spacing")
    val textSpacing: TextSpacing = TextSpacing(),

    @SerialName("font")
    val textFont: TextFont = TextFont(),

    @SerialName("size")
    val size: Int = 10,

    @SerialName("alignment")
    val textAlignment: String = "center"
)
