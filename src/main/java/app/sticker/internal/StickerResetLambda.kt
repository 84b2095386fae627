/*
 * Returns the sticker screen to idle. It hides the bottom panel and the container, disables the
 * title bar, removes the toolbar loading and resets the sticker view model.
 */
package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerFragment
import android.view.View
import ads.helper.hideDummyLoading

internal class StickerResetLambda(private val fragment: StickerFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding?.bottomPanel?.root?.visibility = View.GONE
        fragment.binding?.container?.visibility = View.GONE
        fragment.binding?.titleBar?.isEnabled = false
        fragment.binding?.toolbar?.hideDummyLoading()
        // The view steps are skipped when the binding is null, but the view model is reset in
        // every case.
        fragment.stickerViewModel.reset()
    }
}
