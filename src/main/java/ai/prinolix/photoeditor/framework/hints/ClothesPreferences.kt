package ai.prinolix.photoeditor.framework.hints

import kotlinx.serialization.Serializable

/**
 * The preferences available when clothes are selected.
 *
 * @property adjustment The adjustment options to display.
 * @property texture The texture options to display.
 * @property custom The custom option to display.
 * @property opacity The opacity option to display.
 * @property details The details option to display.
 * @property saturation The saturation option to display.
 * @property whites The whites option to display.
 */
@Serializable
data class ClothesPreferences(
    val adjustment: HandledNode = HandledNode(false),
    val texture: HandledNode = HandledNode(false),
    val custom: HandledNode = HandledNode(false),
    val opacity: HandledNode = HandledNode(false),
    val details: HandledNode = HandledNode(false),
    val saturation: HandledNode = HandledNode(false),
    val whites: HandledNode = HandledNode(false)
)
