/*
 * Gives each bound RecyclerView item fixed top and bottom spacing from dimension resources. The
 * left and right spacing is chosen by the item's adapter view type, which is used as an index into
 * EvdaLinType's values.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvenia.pictroEdit.R
import evdalin.EvdaLinType

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        // Items with no adapter position, such as ones being removed, return here with the offsets
        // the super call set.
        if (pos == RecyclerView.NO_POSITION) return
        val lrm = view.resources.getDimension(R.dimen.item_horizontal_margin).toInt()
        outRect.top = view.resources.getDimension(R.dimen.item_top_margin).toInt()
        outRect.bottom = view.resources.getDimension(R.dimen.item_bottom_margin).toInt()
        // With a null adapter only top and bottom are set. For example, with lrm = 8 px, FreeCrop
        // gets left 16 and right 8, StartItem gets left 8 and right 0, and EndItem gets left 0 and
        // right 8.
        parent.adapter?.getItemViewType(pos)?.let { viewType ->
            when (EvdaLinType.values()[viewType]) {
                EvdaLinType.FreeCrop -> {
                    outRect.left = lrm * 2
                    outRect.right = view.resources.getDimension(R.dimen.item_horizontal_margin).toInt()
                }
                EvdaLinType.StartItem -> {
                    outRect.left = lrm
                    outRect.right = 0
                }
                EvdaLinType.EndItem -> {
                    outRect.left = 0
                    outRect.right = lrm
                }
                else -> {
                    outRect.left = 0
                    outRect.right = 0
                }
            }
        }
    }
}
