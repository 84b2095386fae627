/*
 * Keeps pan, scale and rotation state and rebuilds a column-major 4x4 OpenGL matrix from it,
 * passing each result to onTransformChanged. Gestures (drag, zoom, setZoom) update the state and
 * rebuild the matrix. They then replay the same raw input on each child and rebuild it, and last
 * notify the matching listeners. Setters change only this instance.
 */
package app.zoom

import android.opengl.Matrix
import app.dravevel.task.MatrixValue
import image.geometry.LimitsF

class ViewTransform(
    private var matrix: FloatArray,
    private val zoomable: Boolean,
    positiveSign: Boolean,
    private val flipped: Boolean,
    private var zoomLimits: LimitsF,
    private val onTransformChanged: (MatrixValue) -> Unit
): ZoomController {

    /**
     * Set through setEnabled; while true, setZoom does nothing and drag skips action 1, but zoom
     * and the setters still apply.
     */
    private var locked = false

    private val children = mutableListOf<ZoomController>()
    private val dragListeners = mutableListOf<(Float, Float) -> Unit>()
    private val moveListeners = mutableListOf<(Float, Float) -> Unit>()
    private val scaleListeners = mutableListOf<(Float) -> Unit>()
    private val rotateListeners = mutableListOf<(Float) -> Unit>()

    /**
     * Either -1 or 1; flips rotation direction and the Y translation written to the matrix, but
     * not the stored translateY.
     */
    private var sign = -1f
    /**
     * Scale and translation come from the initial matrix slots; rotation always starts at zero.
     */
    private var scale = matrix[0]
    private var rotation = 0f

    private var translateX = matrix[12]
    private var translateY = matrix[13]

    init {
        if (positiveSign)
            sign = 1f
    }

    override fun setZoom(degrees: Float) {
        if (!locked && zoomable) {
            rotation += sign * degrees
            stopZoom()
            children.forEach {
                it.setZoom(degrees)
                it.stopZoom()
            }
            rotateListeners.forEach {
                it.invoke(degrees)
            }
        }
    }

    override fun drag(action: Int, dx: Float, dy: Float) {
        // Ignore action 1 while locked
        if (locked && action == 1)
            return
        // Dividing by scale keeps panning in step with the finger: at scale 2, dx 10 moves
        // translateX by 5. Children get the raw dx.
        translateX += dx / scale
        translateY -= dy / scale
        stopZoom()
        children.forEach {
            it.drag(action, dx, dy)
            it.stopZoom()
        }
        dragListeners.forEach {
            it.invoke(dx, dy)
        }
    }

    override fun setEnabled(locked: Boolean) {
        this.locked = locked
    }

    override fun addDragListener(dragListener: (Float, Float) -> Unit) {
        dragListeners.add(dragListener)
    }

    override fun setZoomLimits(zoomLimits: LimitsF) {
        this.zoomLimits = zoomLimits
    }

    override fun addScaleListener(scaleListener: (Float) -> Unit) {
        scaleListeners.add(scaleListener)
    }

    override fun isZooming(): Boolean {
        return flipped
    }

    override fun getScale(): Float {
        return scale
    }

    /**
     * When flipped, scale is applied before translation, so the translation is scaled: scale 2 and
     * translateX 5 give matrix[12] = 10; otherwise it stays 5.
     */
    override fun stopZoom() {
        matrix = FloatArray(16)
        Matrix.setIdentityM(matrix, 0)
        if (flipped)
            Matrix.scaleM(matrix, 0, scale, scale, 1f)
        Matrix.translateM(matrix, 0, translateX, sign * translateY, 0f)
        if (!flipped)
            Matrix.scaleM(matrix, 0, scale, scale, 1f)
        Matrix.rotateM(matrix, 0, rotation, 0f, 0f, 1f)
        onTransformChanged.invoke(MatrixValue(matrix))
    }

    override fun getTranslationY(): Float {
        return translateY
    }

    override fun setTranslation(x: Float, y: Float) {
        translateX = x
        translateY = y
        moveListeners.forEach {
            it.invoke(x, y)
        }
        stopZoom()
    }

    override fun zoom(factor: Float) {
        scale *= factor
        // Clamped after multiplying: scale 3, factor 2, max 4 gives 4, though children and
        // listeners still receive factor 2.
        scale = scale.coerceIn(zoomLimits.minLimit, zoomLimits.maxLimit)
        stopZoom()
        children.forEach { child ->
            child.zoom(factor)
            child.stopZoom()
        }
        scaleListeners.forEach {
            it.invoke(factor)
        }
    }

    override fun getTranslationX(): Float {
        return translateX
    }

    override fun setScale(scale: Float) {
        this.scale = scale
        this.scale = scale.coerceIn(zoomLimits.minLimit, zoomLimits.maxLimit)
        stopZoom()
    }

    override fun addMoveListener(moveListener: (Float, Float) -> Unit) {
        moveListeners.add(moveListener)
    }

    override fun reset() {
        // setScale clamps, so with a minimum limit of 1.5 the reset scale is 1.5, not 1.
        setScale(1f)
        rotation = 0f
        stopZoom()
        setTranslation(0f, 0f)
    }

    companion object
}
