/*
 * Reacts to paywall navigation events. Opening the paywall navigates up, while closing it either
 * applies the cached selection or navigates up.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import app.animation.NavigationEvent
import app.feature.effect.EffectItemType
import app.framework.utils.navigateUp

internal class StateChangeHandler(private val fragment: FenroVelFragment) : (NavigationEvent) -> Unit {
    override fun invoke(state: NavigationEvent) {
        with(fragment) {
            when (state) {
                NavigationEvent.PAYWALL_CLOSE -> {
                    // The first component of the cached item shadows the parameter. Only
                    // EffectItemType.None counts as having no selection.
                    val (state) = viewModel.featureRepository.cachedSelection.item
                    if (state != EffectItemType.None) {
                        applySelection()
                    } else navigateUp()
                }

                NavigationEvent.PAYWALL_OPEN -> navigateUp()
            }
        }
    }
}
