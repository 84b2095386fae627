/*
 * Forwards a numeric slider value from the sticker screen to the shared editor view model as an
 * Int.
 */
package app.sticker.internal

import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import ai.prinolix.photoeditor.sticker.StickerFragment

class EditorSelectionLambda(private val fragment: StickerFragment) : (Number) -> Unit {

    /**
     * toInt truncates a fractional value toward zero, so 2.9 posts 2. The cast throws
     * ClassCastException if sharedViewModel is of another type.
     */
    override fun invoke(value: Number) {
        (fragment.sharedViewModel as EditorSharedViewModel).postSliderValue(value.toInt())
    }
}
