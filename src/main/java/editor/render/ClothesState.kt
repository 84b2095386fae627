/*
 * Extends the shared render resources with mutable slots for a clothes render graph: a coroutine
 * scope and job, render state, paired texture, shader and buffer slots, dispatcher ints and twelve
 * GLInputManager slots. Nothing in the class assigns these slots; they start null, except stepX at
 * 1 and stepY at DEFAULT. Some read-only properties are aliases: baseSource returns sourceImage,
 * size returns targetId, and the four filter properties read opSlotV through opSlotY. Reassigning
 * one of those fields therefore changes what its alias returns.
 */
package editor.render

import dravevel.base.RenderCapability
import android.content.Context
import app.bitmap.source.ImageSource
import app.dravevel.task.GLInputManager
import app.zoom.ZoomController
import kotlinx.coroutines.Job
import render.RenderOpListener
import render.RenderState
import image.geometry.Dimensions
import image.geometry.LimitsF
import kotlinx.coroutines.CoroutineScope

class ClothesState(
    context: Context,
    targetId: Int,
    renderOpListener: RenderOpListener,
    coroutineScope: CoroutineScope,
) : RenderCapability(
    context,
    targetId,
    renderOpListener,
) {
    /**
     * Keeps the constructor's scope as a property, because the base class does not store it.
     */
    val scope: CoroutineScope = coroutineScope

    var renderState: RenderState? = null

    var stepX: Int = 1
    var stepY: commands.ClothesMarkerState = commands.ClothesMarkerState.DEFAULT

    var textureSourceA: LimitsF? = null
    var textureSourceB: LimitsF? = null

    var inputTextureA: Dimensions? = null
    var inputTextureB: Dimensions? = null

    var shaderProgramA: ZoomController? = null
    var shaderProgramB: ZoomController? = null

    var bufferA: ImageSource? = null
    var bufferB: ImageSource? = null
    var bufferC: ImageSource? = null

    var dispatcherA: Int? = null
    var dispatcherB: Int? = null
    var dispatcherC: Int? = null

    var opSlotU: GLInputManager? = null
    var opSlotV: GLInputManager? = null
    var opSlotW: GLInputManager? = null
    var opSlotX: GLInputManager? = null
    var opSlotY: GLInputManager? = null
    var opSlotZ: GLInputManager? = null

    var opSlotA: GLInputManager? = null
    var opSlotB: GLInputManager? = null
    var opSlotC: GLInputManager? = null
    var opSlotD: GLInputManager? = null
    var opSlotE: GLInputManager? = null
    var opSlotF: GLInputManager? = null

    var renderJob: Job? = null

    /** The photo the graph starts from, and its copy as the base image source. */
    var sourceImage: ImageSource? = null
    /**
     * Has no backing field and reads sourceImage on each access. It is separate from the inherited
     * baseImage, which it never touches.
     */
    val baseSource: ImageSource?
        get() = sourceImage

    /** The longest side images are fitted within. */
    val size: Int
        get() = targetId

    /** The print (texture) transform and the markers' transform; the photo's zoom. */
    var zoomGesture: ZoomController? = null

    // The graph's adjustable nodes by role: base-chain filters, clothes-chain filters, markers.
    val saturationFilter: GLInputManager?
        get() = opSlotV
    val whitesFilter: GLInputManager?
        get() = opSlotW
    val vibranceFilter: GLInputManager?
        get() = opSlotX
    val exposureFilter: GLInputManager?
        get() = opSlotY
    /**
     * Unlike the four filters above, these role slots are independent fields, not aliases of the
     * opSlot fields.
     */
    var brushOp: GLInputManager? = null
    var blurOp: GLInputManager? = null
    var cropOp: GLInputManager? = null
    var filterOp: GLInputManager? = null
    var maskOp: GLInputManager? = null
    var stickerOp: GLInputManager? = null
}
