package evdalin

import ai.prinolix.photoeditor.domain.models.Gradient

/**
 * A crop option: tag, name, optional background and thumb, plus metadata.
 */
data class EvdaLinEffect(

    val tag: String,
    val name: String,
    val background: Gradient?,
    val thumb: Any?,
    val metadata: FeatureMetadata,
) {
    companion object
}
