/*
 * Forwards a tap on a bundled sticker to the adapter's onItemClick with the item, its asset path
 * and true, marking a local source.
 */
package app.sticker2

import ai.prinolix.photoeditor.sticker.ui.models.StickerFeatureEffect
import android.view.View

class LocalAssetClickListener(
    private val adapter: StickerListAdapter,
    private val stickerItem: StickerFeatureEffect,
    private val localAssetPath: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.onItemClick.invoke(stickerItem, localAssetPath, true)
    }
}
