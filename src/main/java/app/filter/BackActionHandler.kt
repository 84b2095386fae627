package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import app.animation.NavigationEvent
import app.feature.effect.EffectItemType

/**
 * A [NavigateFromBottomBar] which handles the back button action based on
 * whether a filter is currently selected or not.
 */
class BackActionHandler(private val fragment: FilterFragment) : NavigateFromBottomBar {

    override fun invoke(type: NavigationEvent) {
        when (type) {
            // With a filter selected, back dismisses only that filter; with none selected it
            // leaves the screen.
            NavigationEvent.ShowWarningDialog -> {
                val type = fragment.viewModel.filterManager.filterRequest.featureItem.type
                if (type != EffectItemType.None) fragment.dismissFilter()
                else fragment.handleBack()
            }
            // HIDE always leaves the screen, whatever filter is selected.
            NavigationEvent.ForceNavigateBack -> fragment.handleBack()
        }
    }
}
