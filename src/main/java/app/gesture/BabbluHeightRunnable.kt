/*
 * Sets the compare view's babbluHeight unchanged, and does nothing when the container has no
 * compare view.
 */
package app.gesture

import ai.prinolix.photoeditor.custom.compare.CompareContainer

class BabbluHeightRunnable(private val container:CompareContainer,private val height:Float):
    Runnable{
    override fun run() {
        container.compareView?.babbluHeight = height
    }
}
