/*
 * Serves as the start listener of the list animation in ShowOptionsList.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment

class ShowListAction(private val fragment: AdjustFragment) : () -> Unit {
    override fun invoke() {
        // Set first, so later ShowOptionsList calls skip the animation.
        fragment.listAnimationDisabled = true
        fragment.viewModel.apply {
            val option = mutableFeatures.value
            // Writing the same value back makes LiveData notify its observers again, which
            // re-delivers the current features.
            mutableFeatures.value = option
        }
    }
}
