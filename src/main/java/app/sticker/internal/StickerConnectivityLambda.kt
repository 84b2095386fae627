/*
 * If the device is online, posts the text "stickers" to the shared view model. Otherwise it shows
 * a no-connection error over the fragment's activity.
 */
package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerFragment
import app.network.NetworkUtils

internal class StickerConnectivityLambda(private val fragment: StickerFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // requireContext and requireActivity throw if the fragment is not attached.
        if (NetworkUtils.isOnline(fragment.requireContext())) {
            fragment.sharedViewModel.postText("stickers")
        } else {
            fragment.errorDialogCreator.showNoConnectionError(
                activity = fragment.requireActivity()
            )
        }
    }
}
