/*
 * Maps navigation events for the sticker fragment either to a close warning or to closing at once.
 */
package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerFragment
import app.animation.NavigationEvent

internal class StickerActionLambda(private val fragment: StickerFragment) : (NavigationEvent) -> Unit {
    override fun invoke(action: NavigationEvent) {
        when (action) {
            NavigationEvent.ShowWarningDialog -> {
                // The warning appears only while something is selected. With an empty selection
                // map the fragment closes immediately.
                if (fragment.viewModel.selectionMap.isNotEmpty()) fragment.showCloseWarning() else {
                    fragment.closeSticker()
                }
            }
            NavigationEvent.ForceNavigateBack -> fragment.closeSticker()
        }
    }
}
