/*
 * Models the items of a selectable list as a sealed base with two variants, each carrying an id, a
 * selection flag and a string resource title, while the image variant adds a thumbnail, a premium
 * flag, an optional cached image string, a compared percent value and an item type.
 */
package app.sellelix.model

import androidx.annotation.StringRes

sealed class SellelixItem(open val id: Long, open val selected: Boolean, @StringRes open val title: Int) {

    data class ImageItem(
        override val id: Long,
        override val selected: Boolean,
        @StringRes override val title: Int,
        val thumbnail: Int,
        val premium: Boolean,
        val cachedImage: String?,
        val comparedPercentValue: Float,
        val itemType: Int
    ) : SellelixItem(id, selected, title)

    data class NoneItem(@StringRes override val title: Int, override val selected: Boolean, override val id: Long) :
        SellelixItem(id, selected, title) {
        /**
         * Builds a new item instead of mutating this one, keeping title and id.
         */
        fun withSelected(selected: Boolean): NoneItem {
            return NoneItem(title, selected, id)
        }

        // Hashed and printed in id, selected, title order, unlike the constructor order.
        override fun hashCode(): Int = (id.hashCode() * 31 + (if (selected) 1 else 0)) * 31 + title

        override fun toString(): String = "None(id=$id, selected=$selected, title=$title)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SellelixItem
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int = id.hashCode()
}
