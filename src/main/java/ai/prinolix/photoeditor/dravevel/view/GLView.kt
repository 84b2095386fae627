/*
 * Turns touches on an OpenGL surface into zoom, pan and brush callbacks and asks for a redraw
 * after most of them. onTouchEvent passes each event to four detectors that all report to the one
 * inner GestureHandler, and feeds the brush listener directly between them. The handler forwards
 * to whichever nullable listener is set. A double tap pauses the brush, animates the scale between
 * 1 and 3, and restarts the brush afterwards if it had been running.
 */
package ai.prinolix.photoeditor.dravevel.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import app.glview.gesture.GestureAnimationListener
import app.brush.BrushListener
import image.geometry.Dimensions
import app.gesture2.GestureHandler as FingerGesture
import app.gesture2.RotationGesture
import app.dravevel.placeholder.GLRenderer
import zoom.FingerListener
import app.zoom.ZoomController
import java.util.Timer

@SuppressLint("ViewConstructor")
class GLView(context: Context, attrs: AttributeSet) : GLSurfaceView(context, attrs) {
    private val gestureHandler = GestureHandler()
    private val gestureDetector = GestureDetector(context, gestureHandler)
    private val scaleDetector = ScaleGestureDetector(context, gestureHandler)
    private val rotateGesture = RotationGesture(gestureHandler)
    private val dragGesture = FingerGesture(gestureHandler)

    private val timer = Timer()
    val renderer: GLRenderer = GLRenderer(context)

    var gestureListener: ZoomController? = null
    var brushListener: BrushListener? = null
    var fingerListener: FingerListener? = null
    /**
     * Divisor turning scroll pixels into view units: a 100 px scroll becomes 100 / 1000 * 2 = 0.2
     * before its sign is set.
     */
    private val scrollScale = 1000
    /**
     * Kept so that a second double tap can cancel the running zoom animation before starting its
     * own.
     */
    private var activeAnimation: AnimatorSet? = null

    fun setSurfaceGesture(b: Boolean) {
    }

    init {
        System.currentTimeMillis()
        setPreserveEGLContextOnPause(true)
        // The client version and config chooser must be set before setRenderer starts the GL
        // thread: OpenGL ES 2.0, 8-bit RGBA, a 16-bit depth buffer and no stencil.
        setEGLContextClientVersion(2)
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        setRenderer(renderer)
        // Frames are drawn only on requestRender, which is why the gesture callbacks call it; the
        // mode can only be set once setRenderer has run.
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    override fun onDetachedFromWindow() {
        timer.cancel()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        brushListener?.onSizeChanged(Dimensions(w, h))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every detector sees every event; the brush gets it after the three detectors and before
        // the finger tracker, so finger start and end callbacks come after the brush has handled
        // the event.
        gestureDetector.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        rotateGesture.onTouchEvent(event)

        brushListener?.onTouch(event)

        dragGesture.onTouchEvent(event)

        // Claiming every event keeps the MOVE and UP events of the whole gesture coming to this
        // view.
        return true
    }

    inner class GestureHandler : GestureDetector.SimpleOnGestureListener(),
        ScaleGestureDetector.OnScaleGestureListener,
        RotationGesture.Listener,
        FingerGesture.Listener {

        override fun onDown(e: MotionEvent): Boolean {
            brushListener?.onDown(e)
            fingerListener?.onFingerDown()
            requestRender()
            return true
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            requestRender()
            return true
        }


        /**
         * Returning true makes the next scaleFactor relative to this event, so zoom receives
         * step changes rather than a total.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            gestureListener?.zoom(detector.scaleFactor)
            requestRender()
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // Returning true lets the detector go on reporting onScale for this pinch.
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            gestureListener?.let { zoomHandler ->
                // Stopping brush when user 'Double Tap'
                val wasGLViewRunning = brushListener?.isRunning()
                brushListener?.pause()
                activeAnimation?.cancel()

                // Only an exact scale of 1 zooms in to 3; any other scale, such as 2.5, animates
                // back to 1.
                val scaleTo = if (zoomHandler.scale == 1f) 3f else 1f
                // Focus as a fraction of the view, e.g. a tap at x = 540 on a 1080 px wide view
                // gives 0.5.
                val focusX = e.x / width
                val focusY = e.y / height
                val animator = ValueAnimator.ofFloat(zoomHandler.scale, scaleTo)
                animator.addUpdateListener(
                    GestureAnimationListener(
                        animator,
                        focusX,
                        focusY,
                        scaleLimit = scaleTo,
                        view = this@GLView
                    )
                )
                animator.addListener(DoubleTapAnimatorListener(wasGLViewRunning, this@GLView))

                activeAnimation = AnimatorSet().apply {
                    play(animator)
                    duration = 500
                }.also {
                    it.start()
                }
            }

            return true
        }


        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            gestureListener?.let { zoomHandler ->
                if (zoomHandler.isZooming()) {
                    zoomHandler?.drag(
                        e2.pointerCount,
                        -distanceX / scrollScale * 2f,
                        -distanceY / scrollScale * 2f
                    )
                } else {
                    val normDistX = -distanceX / scrollScale * 2f / zoomHandler.scale
                    val normDistY = distanceY / scrollScale * 2f / zoomHandler.scale

                    // Dividing by scale and multiplying back cancels out, so the pan is the same
                    // at any zoom: distanceX 50 gives -0.1 and distanceY 50 gives +0.1, with X
                    // negated but Y not.
                    val displayDistX = normDistX * zoomHandler.scale
                    val displayDistY = normDistY * zoomHandler.scale
                    zoomHandler.setTranslation(
                        zoomHandler.translationX + displayDistX,
                        zoomHandler.translationY + displayDistY
                    )
                }
            }

            requestRender()

            return true
        }

        /**
         * Restarts the brush after the double-tap zoom only when isRunning is true; null, as when
         * no brush listener was set, and false leave it paused.
         */
        inner class DoubleTapAnimatorListener(
            private val isRunning: Boolean?,
            private val view: GLView
        ) : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {

                // Restart the brush when it reported running
                // before "Double Tap"
                if (isRunning == true) {
                    view.brushListener?.start()
                }

            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        }

        override fun onRotateStart(rotationGesture: RotationGesture) {

        }

        override fun onRotate(rotationGesture: RotationGesture) {
            gestureListener?.setZoom(rotationGesture.rotation)
            requestRender()
        }

        override fun onRotateEnd(rotationGesture: RotationGesture) {
        }

        override fun onGestureStart(fingerGesture: FingerGesture) {
            brushListener?.onGestureEnd()
            requestRender()
        }

        override fun onGestureEnd(fingerGesture: FingerGesture) {
            fingerListener?.onFingerUp()
            requestRender()
        }

    }

    companion object
}
