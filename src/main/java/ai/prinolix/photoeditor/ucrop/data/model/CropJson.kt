/*
 * Root of decoded crop data: a list of categories, visible only inside its module.
 */
package ai.prinolix.photoeditor.ucrop.data.model

import kotlinx.serialization.Serializable

@Serializable
internal class CropJson(
    val elements: List<CropEffectList>
)
