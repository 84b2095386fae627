package app.command

import app.selection.ItemSelectListener

/** A command the fit processor runs on itself (ratio, blur, colour, background bitmap, scale). */
interface ValueSink {
    suspend fun execute(itemSelectListener: ItemSelectListener)
}
