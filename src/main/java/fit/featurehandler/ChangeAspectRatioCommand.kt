/*
 * Reports a null selection to the listener, then asks it to change the aspect ratio when it can.
 */
package fit.featurehandler

import app.command.ValueSink
import app.selection.ItemSelectListener

class ChangeAspectRatioCommand(private val xRatio: Double, private val yRatio: Double) : ValueSink {

    override suspend fun execute(itemSelectListener: ItemSelectListener) {
        itemSelectListener.onItemSelected(null)
        // Both ratios pass through unchanged, so 16.0 and 9.0 arrive as given; other listeners
        // just return.
        val aspectRatioExecutor = itemSelectListener as? AspectRatioExecutor ?: return
        aspectRatioExecutor.changeAspectRatio(xRatio, yRatio)
    }
}
