package render

import android.content.Context
import app.bitmap.source.ImageSource
import aw.NodeRef
import dravevel.base.RenderCapability
import h7.RenderOpListener
import h7.RenderState

class RenderView(
    context: Context,
    targetId: Int,
    renderOpListener: RenderOpListener
) : RenderCapability (context, targetId, renderOpListener)
{
    /**
     * All three are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var renderSession: NodeRef
lateinit var pipeline2: ImageSource
lateinit var opHandler: RenderState

}
