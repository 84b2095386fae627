/*
 * A single font row with rank 2, identified by fontId.
 */
package font.picker

import android.graphics.Typeface

data class FontItem(
    val categoryId: String,
    val fontId: Int,
    val typeface: Typeface,
    val fontPath: String,
    val sampleText: String,
    val isSelected: Boolean
) : Rankable {
    override fun rank(): Int = 2

    /**
     * Compares every field; a non-FontItem argument throws ClassCastException.
     */
    override fun isSameContent(item: Rankable): Boolean = this == item as FontItem

    override fun isSameItem(item: Rankable): Boolean {
        item as FontItem
        return fontId == item.fontId
    }
}
