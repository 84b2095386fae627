/*
 * Forwards a tap on a remotely loaded sticker to the adapter's onItemClick with the item, its full
 * URL and false for a non-local source.
 */
package app.sticker2

import ai.prinolix.photoeditor.sticker.ui.models.StickerFeatureEffect
import android.view.View

class UriClickListener(
    private val adapter: StickerListAdapter,
    private val stickerItem: StickerFeatureEffect,
    private val uri: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.onItemClick.invoke(stickerItem, uri, false)
    }
}
