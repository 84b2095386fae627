/*
 * Two kinds of item a feature group can hold, written as data classes whose hashCode and toString
 * are hand-written over their fields.
 */
package features

sealed class FeatureItem {

    data class Feature(
        val id: Int,
        @JvmField val icon: Int,
        @JvmField val feature: String,
        @JvmField val title: String
    ) : FeatureItem() {
        /**
         * Mixes id, feature, title and icon with the multiply-by-31 scheme. These are the same
         * constructor fields the generated equals compares, so equal Features give equal hashes.
         */
        override fun hashCode(): Int {
            var result = id
            result = result * 31 + feature.hashCode()
            result = result * 31 + title.hashCode()
            return result * 31 + icon
        }

        override fun toString(): String =
            "Feature(id=$id, feature=$feature, title=$title, icon=$icon)"
    }

    data class AIFeature(
        val id: Int,
        val feature: String,
        val title: String,
        val subtitle: String,
        val icon: Int,
        val tint: Int,
    ) : FeatureItem(){
        /**
         * Fixed at false and declared outside the constructor, so the generated equals ignores it.
         * It only adds a constant 0 at the end of hashCode.
         */
        val showBadge = false

        override fun hashCode(): Int {
            var result = id
            result = result * 31 + feature.hashCode()
            result = result * 31 + title.hashCode()
            result = result * 31 + subtitle.hashCode()
            result = result * 31 + icon
            result = result * 31 + tint
            return result * 31 + (if (showBadge) 1 else 0)
        }

        override fun toString(): String =
            "AIFeature(id=$id, feature=$feature, title=$title, subtitle=$subtitle, icon=$icon, tint=$tint, showBadge=$showBadge)"
    }
}
