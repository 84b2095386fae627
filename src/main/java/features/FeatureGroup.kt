/*
 * Two closed kinds of feature group, each wrapping a list of feature items and reporting its
 * FeatureType through a getter. The plain list carries its own id, while the AI list always
 * reports id 0.
 */
package features

/**
 * Feature group represents a group of similar feature [FeatureItem]s
 */
sealed class FeatureGroup {

    abstract val id : Int

    abstract val type: FeatureType

    data class FeatureList(
        override val id: Int,
        @JvmField val features: List<FeatureItem.Feature>
    ) : FeatureGroup() {
        override val type : FeatureType
            get() = FeatureType.Feature
    }

    data class AIFeatureList(
        @JvmField val features: List<FeatureItem.AIFeature>
    ) : FeatureGroup() {
        override val type : FeatureType
            get() = FeatureType.AIFeature

        override val id: Int
            get() = 0

        override fun toString(): String = "AIFeature(id=$id, features=$features)"
    }
}
