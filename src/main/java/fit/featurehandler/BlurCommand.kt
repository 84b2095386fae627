/*
 * Reports a null selection to the listener, then blurs it with the stored config when it supports
 * blurring.
 */
package fit.featurehandler

import app.command.ValueSink
import app.selection.ItemSelectListener

class BlurCommand(private val blurConfig: BlurConfig) : ValueSink {

    override suspend fun execute(itemSelectListener: ItemSelectListener) {
        itemSelectListener.onItemSelected(null)
        // Listeners without blur support receive only the null selection.
        val blurExecutor = itemSelectListener as? BlurExecutor ?: return
        blurExecutor.applyBlur(blurConfig)
    }
}
