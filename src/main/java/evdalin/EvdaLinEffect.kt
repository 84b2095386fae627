package evdalin

import ai.prinolix.photoeditor.domain.models.Gradient

/**
 * A crop option: tag, name, optional background and thumb, plus metadata.
 */
data class EvdaLinEffect(

    val tag: String,
    val name: String,
    val color: Gradient?,
    val thumb: Any?,
    val metadata: FeatureMetadata,
) {
    /** Tells items apart in the list: a category's tag with the item's name. */
    val id: String get() = "$tag/$name"

    companion object
}
