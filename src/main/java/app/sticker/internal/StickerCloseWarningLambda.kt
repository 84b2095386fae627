/*
 * Closes the sticker fragment on the main thread once its lifecycle has reached the created state.
 */
package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StickerCloseWarningLambda(private val fragment: StickerFragment) :
    () -> Unit {
    override fun invoke() {
        // launchWhenCreated holds the block until the fragment is at least created, and drops it
        // when the fragment is destroyed.
        fragment.lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.Main) {
                fragment.closeSticker()
            }
        }
    }
}
