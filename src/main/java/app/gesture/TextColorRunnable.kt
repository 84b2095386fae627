/*
 * Applies the color to the container's compare view, if there is one.
 */
package app.gesture

import ai.prinolix.photoeditor.custom.compare.CompareContainer

class TextColorRunnable(private val container:CompareContainer,private val color:Int):Runnable{
    override fun run() {
        container.compareView?.setTextColor(color)
    }
}
