/*
 * Reports a null selection to the listener, then changes its colour when it supports colours.
 */
package fit.featurehandler

import app.command.ValueSink
import app.selection.ItemSelectListener

class ColorCommand(private val color: Int) : ValueSink {
    override suspend fun execute(itemSelectListener: ItemSelectListener) {
        itemSelectListener.onItemSelected(null)
        // Otherwise the command returns after the null selection.
        val colorExecutor = itemSelectListener as? ColorExecutor ?: return
        colorExecutor.changeColor(color)
    }
}
