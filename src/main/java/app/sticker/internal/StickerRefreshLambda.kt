/*
 * Ignores the text it receives and calls refresh on the sticker view model on every invocation.
 */
package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerViewModel

class StickerRefreshLambda(
    private val viewModel: StickerViewModel
) : (String) -> Unit {

    override fun invoke(text: String) = viewModel.refresh()
}
