package app.feature.effect

import ai.prinolix.photoeditor.domain.models.Gradient
import app.filter.metadata.FeatureMetadata
import app.filter.metadata.NoneMetadata
import com.velvenia.pictroEdit.R

/**
 * An effect entry identified by parentTag and tag, with a display name, an enabled flag and its
 * metadata.
 */
data class FeatureEffect(
    val parentTag: String,
    val tag: String,
    val name: String,
    val enabled: Boolean,
    val metadata: FeatureMetadata
) {
    /**
     * Shorthand for the common case, where the effect is enabled.
     */
    constructor(parentTag: String, tag: String, name: String, metadata: FeatureMetadata) : this(parentTag, tag, name, true, metadata)

    /** Identity of the entry across list updates: its parent tag and its own tag. */
    val id: String get() = "$parentTag/$tag"

    /** The text shown with the entry. */
    val label: String get() = name

    companion object {
        // Placeholder "none" effect with NoneMetadata, built through the shorthand constructor, so
        // it is enabled.
        fun createDefault(parentTag: String, tag: String, name: String) = FeatureEffect(
            parentTag, tag, name,
            NoneMetadata(
                R.drawable.ic_slash,
                Gradient("646464", "646464"), Gradient("24C6DC", "24C6DC"))
        )
    }
}
