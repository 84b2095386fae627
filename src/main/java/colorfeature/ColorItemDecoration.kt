/*
 * Spaces color items in a horizontal list. Every item gets the same top and bottom margin, and the
 * outer side of the first and last items uses the edge margin instead of the center one.
 */
package colorfeature

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvenia.pictroEdit.R

class ColorItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, keep the offsets set by
        // super.
        if (position == RecyclerView.NO_POSITION) return

        with(view.resources) {
            val above = getDimension(R.dimen.color_box_item_margin_top).toInt()
            val below = getDimension(R.dimen.color_box_item_margin_bottom).toInt()
            val center = getDimension(R.dimen.color_box_item_margin_horizontal).toInt()
            val edge = getDimension(R.dimen.color_box_item_margin_right).toInt()

            // With 5 items, position 4 takes the last branch. With no adapter, -1 - 1 = -2 matches
            // nothing. A single item takes the first branch only.
            when (position) {
                // First
                0 -> outRect.set(edge, above, center, below)

                // Last
                (parent.adapter?.itemCount ?: -1) - 1 -> outRect.set(center, above, edge, below)

                // Center
                else -> outRect.set(center, above, center, below)
            }
        }
    }
}
