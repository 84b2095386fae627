package backdrop

import android.content.Context
import app.bitmap.source.ImageSource
import app.dravevel.task.GLInputManager
import app.zoom.ZoomController
import dravevel.base.RenderCapability
import image.geometry.Dimensions
import render.RenderOpListener

/**
 * GPU resources of the backdrop render graph: the subject (base image and its mask), the
 * backdrop behind it, and the nodes the backdrop commands update after
 * BackdropConstructGraphCommand has built the graph. Every slot starts empty.
 */
class BackdropCapability(
    context: Context,
    targetId: Int,
    renderListener: RenderOpListener,
) : RenderCapability(context, targetId, renderListener) {

    var backdropImage: ImageSource? = null
    var maskImage: ImageSource? = null

    /** The subject's colours are adjusted (vibrance) on the base image itself. */
    val vibranceImage: ImageSource? get() = baseImage

    /** The base image's size as SetResourceCommand fitted it. */
    val imageDimensions: Dimensions? get() = dimensions
    var backdropDimensions: Dimensions? = null

    var backdropHandle: UInt? = null
    var maskHandle: UInt? = null
    var vibranceHandle: UInt? = null

    var blurNodes: ArrayList<GLInputManager>? = null
    var backdropOpacityNode: GLInputManager? = null
    var backdropTransformNode: GLInputManager? = null
    var shadowNode: GLInputManager? = null
    var shadowBlurNodes: ArrayList<GLInputManager>? = null
    var strokeNode: GLInputManager? = null
    var strokeBlurNodes: ArrayList<GLInputManager>? = null
    var segmentBlendNode: GLInputManager? = null

    /** Edges of the normal, overlay and screen blend paths (base, backdrop, output each). */
    val blendHandles1 = ArrayList<UInt>()
    val blendHandles2 = ArrayList<UInt>()
    val blendHandles3 = ArrayList<UInt>()

    /** Gesture targets: the backdrop and the subject's shadow. */
    var backdropMvp: ZoomController? = null
    var personMvp: ZoomController? = null
}
