package sky.capability

import ai.prinolix.solmevia.ui.SkyViewModel
import android.content.Context
import app.bitmap.source.ImageSource
import app.dravevel.task.GLInputManager
import app.zoom.ViewTransform
import dravevel.base.RenderCapability
import image.geometry.Dimensions
import render.RenderOpListener

/**
 * Render capability of the sky screen: what its commands set and read back. The images and the
 * mask feed the graph ConstructGraphCommand builds; the node handles and filter inputs it keeps
 * are where later commands (lookup, intensity, shift, height, details, opacity, drawing) change
 * values; [transformController] moves the sky, [transformState] is where the mask puts it.
 */
class SkyApi(context: Context, targetId: Int, renderListener: RenderOpListener) :
    RenderCapability(context, targetId, renderListener) {

    /** Placement of the sky read from the mask: horizontal offset, stretch and scale. */
    class TransformState {
        var offsetX = 0f
        var aspect = 1f
        var scale = 1f
    }

    val transformState = TransformState()

    var vibranceImage: ImageSource? = null
    var lookupImage: ImageSource? = null
    var skyImage: ImageSource? = null
    var skyBlurImage: ImageSource? = null
    var skyMaskImage: ImageSource.Image? = null

    /** Size of the sky image, the input of the transform node. */
    var inputDimensions: Dimensions? = null

    var vibranceHandle: Int? = null
    var lookupHandle: Int? = null
    var skyHandle: Int? = null
    var skyBlurHandle: Int? = null
    var skyMaskHandle: Int? = null

    var segmentBlendInput: GLInputManager? = null
    var baseLookupInput: GLInputManager? = null
    var skyFilterInput: GLInputManager? = null
    var skyLookupInput: GLInputManager? = null
    var detailsInput: GLInputManager? = null
    var transformInput: GLInputManager? = null
    var maskInput: GLInputManager? = null

    var transformController: ViewTransform? = null

    /** Hears the strokes of the mask brush. */
    var skyViewModel: SkyViewModel? = null
}
