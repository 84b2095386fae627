/*
 * Serializable record of one entry's id, two image strings, type string and hint flag.
 */
package app.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class OnBoardingItem(
    val id: Int,
    val afterImage: String,
    val beforeImage: String,
    val type: String,
    val showHint: Boolean
)
