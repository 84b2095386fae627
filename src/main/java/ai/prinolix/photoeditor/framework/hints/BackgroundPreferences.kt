package ai.prinolix.photoeditor.framework.hints

import kotlinx.serialization.Serializable

/**
 * The preferences available when background is selected.
 *
 * @property adjustment The adjustment options to display.
 * @property backdrop The backdrop options to display.
 * @property custom The custom option to display.
 * @property opacity The opacity option to display.
 * @property blur The blur option to display.
 * @property shadow The shadow options to display.
 * @property stroke The stroke options to display.
 */
@Serializable
data class BackgroundPreferences(
    val adjustment: HandledNode = HandledNode(false),
    val backdrop: HandledNode = HandledNode(false),
    val custom: HandledNode = HandledNode(false),
    val opacity: HandledNode = HandledNode(false),
    val blur: HandledNode = HandledNode(false),
    val shadow: ShadowPreferences = ShadowPreferences(),
    val stroke: StrokePreferences = StrokePreferences()
)
