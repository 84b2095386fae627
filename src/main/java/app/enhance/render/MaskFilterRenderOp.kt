/*
 * Extends RenderCapability with optional mask and filter image sources, their flow numbers and a
 * GLInputManager, all null until a caller sets them. toString reports only the two sources.
 */
package app.enhance.render

import android.content.Context
import app.bitmap.source.ImageSource
import app.dravevel.task.GLInputManager
import render.RenderOpListener
import dravevel.base.RenderCapability

/**
 * Render operation holding mask and filter resources.
 */
class MaskFilterRenderOp(context: Context, gl_id: Int, renderOpListener: RenderOpListener) :
  RenderCapability(context, gl_id, renderOpListener) {

  var maskResource: ImageSource? = null
  var filterResource: ImageSource? = null
  var maskFlow: Int? = null
  var filterFlow: Int? = null
  var effectMetadata: GLInputManager? = null

  override fun toString(): String {
    return "maskResource: $maskResource\nfilterResource: $filterResource"
  }
}
