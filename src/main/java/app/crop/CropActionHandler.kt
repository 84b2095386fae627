/*
 * Routes navigation events by their enum ordinal, so reordering NavigationEvent's constants
 * changes which branch runs; ordinals other than 0 and 1 do nothing.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment
import app.animation.NavigationEvent
import app.framework.utils.popBackStack

class CropActionHandler(private val fragment: UCropFragment) : (NavigationEvent) -> Unit {
    override fun invoke(action: NavigationEvent) {
        when (action.ordinal) {
            0 -> {
                // With no state yet there is nothing to lose, so the fragment pops at once; an
                // applied crop, flip or rotate goes through the discard dialog first.
                when (val state = fragment.cropViewModel.stateEvent.value?.content) {
                    null -> fragment.popBackStack()
                    else -> {
                        if (state.cropApplied || state.flipApplied || state.rotateApplied) {
                            fragment.showDiscardDialog()
                        } else {
                            fragment.popBackStack()
                        }
                    }
                }
            }
            1 -> fragment.goBack()
        }
    }
}
