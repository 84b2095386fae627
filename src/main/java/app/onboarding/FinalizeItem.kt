/*
 * Pairs a background image string with a text image string, serializable through
 * kotlinx.serialization.
 */
package app.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class FinalizeItem(
    val backgroundImage: String,
    val textImage: String
)
