/*
 * Serializable crop category holding its items.
 */
package ai.prinolix.photoeditor.ucrop.data.model

import ai.prinolix.photoeditor.domain.models.Gradient
import kotlinx.serialization.Serializable

/**
 * Name, tag, thumb and items must be present; background may be absent.
 */
@Serializable
data class CropEffectList(
    val id: Int = 0,
    val name: String,
    val tag: String,
    val thumb: String,
    val background: Gradient? = null,
    val items: List<CropEffectItem>
)
