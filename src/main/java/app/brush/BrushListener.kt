package app.brush

import android.view.MotionEvent
import image.geometry.Dimensions

/**
 * Receives the GL view's touches while a brush is attached to it.
 */
interface BrushListener {
    fun onSizeChanged(size: Dimensions)

    fun onDown(event: MotionEvent)

    fun onTouch(event: MotionEvent)

    /** A multi-finger gesture began: the stroke in progress is dropped. */
    fun onGestureEnd()

    fun isRunning(): Boolean

    fun start()

    fun pause()

    fun setMode(mode: BrushMode)
}
