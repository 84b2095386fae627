/*
 * A font category row with rank 1, identified by categoryId.
 */
package font.picker

import android.graphics.Typeface

data class FontCat(
    val categoryId: String,
    val category: String,
    val sampleText: String,
    val typeface: Typeface,
    val isSelected: Boolean,
) : Rankable {
    override fun rank(): Int = 1

    /**
     * Compares every field; a non-FontCat argument throws ClassCastException.
     */
    override fun isSameContent(item: Rankable): Boolean = this == item as FontCat

    override fun isSameItem(item: Rankable): Boolean {
        item as FontCat
        return categoryId == item.categoryId
    }
}
