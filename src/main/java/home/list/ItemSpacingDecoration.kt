/*
 * Spaces the home list's rows: every row gets a 16 dp top offset, and the last row also gets a
 * bottom offset of 16 + 58 = 74 dp.
 */
package home.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.utils.dpToPx

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val topOffset = 16.dpToPx().toInt()
        val bottomOffset = 58.dpToPx().toInt()
        when (position) {
            // If the adapter is null, this branch value is null and never matches, so each row
            // gets only the top offset.
            parent.adapter?.itemCount?.minus(1) -> {
                // Add top and bottom offset for last count
                outRect.top = topOffset
                outRect.bottom = topOffset.plus(bottomOffset)
            }
            else -> {
                // Add Only Top offset for other items
                outRect.top = topOffset
            }
        }
    }
}
