/*
 * Handles a finished sticker download. The path leaves the pending downloaders, and the bitmap
 * becomes a SelectedSticker. That sticker is stored in selectionMap under its id and then
 * published as the current sticker.
 */
package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerViewModel
import ai.prinolix.photoeditor.sticker.ui.models.StickerFeatureEffect
import android.graphics.Bitmap
import app.sticker.selected.SelectedSticker

internal class StickerBitmapCallback(
    private val viewModel: StickerViewModel,
    private val t: Boolean,
    private val tc: String,
    private val eff: StickerFeatureEffect
) : Function2<String, Bitmap, Unit> {
    override fun invoke(path: String, bitmap: Bitmap){
        if(viewModel.downloaders.contains(path)) viewModel.downloaders.remove(path)
        val mutableSelected = viewModel.currentSticker
        // Premium users get the sticker unflagged; otherwise, including an unknown status, t
        // decides.
        val isPremium = if(viewModel.premiumStatus.value == true) false else t
        val sticker = SelectedSticker(isPremium,bitmap,tc,eff)
        // Stored by id before becoming the selection (the screen places it on the canvas).
        viewModel.selectionMap[sticker.id] = sticker
        mutableSelected.value = sticker
    }
}
