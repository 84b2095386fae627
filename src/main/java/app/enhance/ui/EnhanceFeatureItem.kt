/*
 * Defines the selectable options of the enhance screen as a sealed hierarchy: a plain "none" entry
 * and a full item carrying a thumbnail, premium flag, cached image path, comparison percentage and
 * EnhanceType.
 */
package app.enhance.ui

import enhance.EnhanceType

sealed class EnhanceFeatureItem(
    open val id: Long,
    open val isSelected: Boolean,
    open val title: Int
) {
    data class NoneItem(
        override val title: Int,
        override val isSelected: Boolean,
        override val id: Long
    ) : EnhanceFeatureItem(id, isSelected, title) {

        /**
         * Combines id, selection flag and title with the multiplier 31; for example, id 5,
         * selected and title 7 gives (5*31+1)*31+7 = 4843.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = result * 31 + if (isSelected) 1 else 0
            return result * 31 + title
        }

        override fun toString(): String {
            return "None(id=$id, selected=$isSelected, title=$title)"
        }
    }

    data class Item(
        override val id: Long,
        override val isSelected: Boolean,
        override val title: Int,
        val thumbnail: Int,
        val premium: Boolean,
        val cachedImage: String?,
        val comparedPercentValue: Float,
        val itemType: EnhanceType
    ) : EnhanceFeatureItem(id, isSelected, title)

    // Items of the same concrete type are equal when their ids match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * The concrete-class check means a NoneItem and an Item sharing an id never compare equal
         * here.
         */
        if (javaClass != other?.javaClass) return false

        other as EnhanceFeatureItem

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
