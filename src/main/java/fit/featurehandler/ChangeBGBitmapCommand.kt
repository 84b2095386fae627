/*
 * Reports a null selection to the listener, then sets the background from the given local asset
 * when supported.
 */
package fit.featurehandler

import app.command.ValueSink
import app.selection.ItemSelectListener
import app.download2.LocalAsset

class ChangeBGBitmapCommand(private val bgPath: LocalAsset) : ValueSink {
    override suspend fun execute(itemSelectListener: ItemSelectListener) {
        itemSelectListener.onItemSelected(null)
        // A listener that cannot change bitmaps gets only the null selection.
        val bitmapExecutor = itemSelectListener as? BitmapExecutor ?: return
        bitmapExecutor.changeBackground(bgPath)
    }
}
