package render

import android.content.Context
import app.bitmap.source.ImageSource
import dravevel.base.RenderCapability

class RenderView(
    context: Context,
    targetId: Int,
    renderOpListener: RenderOpListener
) : RenderCapability (context, targetId, renderOpListener)
{
    /**
     * All three start null: the mask node id, the mask image and the stroke listener.
     */
    var renderSession: Int? = null
var pipeline2: ImageSource? = null
var opHandler: RenderState? = null

}
