/*
 * Two gradient colors decoded from JSON keys start and end, kept as strings.
 */
package ai.prinolix.photoeditor.text.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GradientColor(

    @SerialName("start")
    val startColor: String,

    @SerialName("end")
    val endColor: String
)
