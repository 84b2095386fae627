/*
 * Groups a context, an index and a filter view model, which is exposed only as its
 * RenderOpListener.
 */
package app.filter2

import ai.prinolix.photoeditor.filter.FilterViewModel
import android.content.Context
import render.RenderOpListener

class FilterConfig(
    val context: Context?,
    val index: Int,
    renderOperationListener: FilterViewModel
) {
    val listener: RenderOpListener = renderOperationListener
}
