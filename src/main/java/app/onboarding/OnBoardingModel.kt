/*
 * Root model whose serialization covers its OnBoardingItem list and FinalizeItem, since both are
 * also @Serializable.
 */
package app.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class OnBoardingModel(
    val items: List<OnBoardingItem>,
    val finalize: FinalizeItem
)
