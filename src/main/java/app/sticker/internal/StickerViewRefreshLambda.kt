/*
 * Sets the sticker view's z flag and redraws it, then passes a ProcessRunnable for the fragment to
 * the lifecycle scope's j call.
 */
package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerFragment
import androidx.lifecycle.lifecycleScope

internal class StickerViewRefreshLambda(private val fragment: StickerFragment) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.binding?.stickerView?.apply {
            z = true
            // The redraw comes after the flag change, so the next draw sees the new value.
            invalidate()
        }
        fragment.lifecycleScope.j {
            ProcessRunnable(fragment)
        }
    }
}
