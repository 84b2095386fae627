/*
 * Subclasses RenderCapability without adding anything, passing its context, target id and listener
 * to the base.
 */
package commands2

import android.content.Context
import dravevel.base.RenderCapability
import render.RenderOpListener

class CapabilityContext (
    context: Context,
    targetId: Int,
    renderListener: RenderOpListener
) : RenderCapability(context, targetId, renderListener)
