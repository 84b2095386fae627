/*
 * Holds every visual setting of a text item (font, fill and background gradients, stroke, shadow,
 * positioning, premium flag) as one immutable value.
 */
package ai.prinolix.photoeditor.text.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so a style can travel in a Bundle.
 */
@Parcelize
data class TextStyle(
    val font: Font = Font(),
    val textColor: Gradient = Gradient("#ffffff", "#ffffff"),
    val bgColor: Gradient = Gradient("#00ffffff", "#00ffffff"),
    val stroke: Stroke = Stroke(),
    val shadow: Shadow = Shadow(),
    val positioning: Positioning = Positioning(),
    val isPremium: Boolean = false
) : Parcelable
