package fit.featurehandler

import app.selection.ItemSelectListener
import fetch.ItemFetcher
import app.command.ValueSink

class ScaleCommandHandler : ValueSink, ItemFetcher {
    // The selected listener when it is a scale processor, otherwise null
    var delegate: ScaleProcessor? = null

    override suspend fun fetchItem(index: Int) {
        delegate?.updateValue(index)
    }


    override suspend fun execute(listener: ItemSelectListener) {
        listener.onItemSelected(this)
        // The listener is notified first; a non-ScaleProcessor listener clears delegate, so later
        // fetchItem calls do nothing.
        delegate = listener as? ScaleProcessor
        delegate?.prepare()
        delegate?.render()
    }
}
