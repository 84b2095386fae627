/*
 * Adapts StickerView.EditingSession events to three lambdas supplied by the caller. Click, delete
 * and double tap each log the sticker and forward it to their callback. Added, zoom-finished,
 * drag-finished and touched-down events are only logged.
 */
package ai.prinolix.photoeditor.text.ui.sticker

import android.util.Log
import app.text.model.StickerBase

class StickerOperationListener(
    private val clickCallback: (StickerBase) -> Unit,
    private val deleteCallback: (StickerBase) -> Unit,
    private val doubleTapCallback: (StickerBase) -> Unit
) : StickerView.EditingSession {
    override fun onStickerDeleted(sticker: StickerBase) {
        Log.d(TAG, "onStickerDeleted(sticker: $sticker)")
        deleteCallback(sticker)
    }

    /**
     * Only logs; no callback runs for this event.
     */
    override fun onStickerAdded(sticker: StickerBase) {
        Log.d(TAG, "onStickerAdded(sticker: $sticker)")
    }

    override fun onStickerZoomFinished(sticker: StickerBase) {
        Log.d(TAG, "onStickerZoomFinished(sticker: $sticker)")
    }

    override fun onStickerDoubleTapped(sticker: StickerBase) {
        Log.d(TAG, "onStickerDoubleTapped(sticker: $sticker)")
        doubleTapCallback(sticker)
    }

    override fun onStickerDragFinished(sticker: StickerBase) {
        Log.d(TAG, "onStickerDragFinished(sticker: $sticker)")
    }

    override fun onStickerClicked(sticker: StickerBase) {
        Log.d(TAG, "onStickerClicked(sticker: $sticker)")
        clickCallback(sticker)
    }

    override fun onStickerTouchedDown(sticker: StickerBase) {
        Log.d(TAG, "onStickerTouchedDown(sticker: $sticker)")
    }

    companion object {
        /**
         * This tag is used for every debug log line in this class.
         */
        private const val TAG = "StickerOperationListener"
    }
}
