/*
 * Spaces the items of a two-column grid, with full spacing on outer edges and half spacing on
 * inner edges, so two neighbouring items add up to one full gap.
 */
package preset.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvenia.pictroEdit.R

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)
    val position    = parent.getChildAdapterPosition(view)
    val itemSpacing = view.resources.getDimension(R.dimen.item_text_sticker_spacing).toInt()
    // Views with no adapter position, such as items being removed, keep their default offsets.
    if (position != RecyclerView.NO_POSITION) {
      // Last row: with 5 items, count-1 is 4 and 4/2*2 is 4; with 6 items, these give 5 and 4.
      // Positions 0 and 1 are checked first, so in a list of one or two items they keep the
      // first-row offsets.
      when(position) {
        0, 1       -> { // First 2
          outRect.top    = itemSpacing
          outRect.bottom = itemSpacing/2
        }
        (parent.adapter?.itemCount ?: 0) -1,
        ((parent.adapter?.itemCount ?: 0) -1) /2 *2 -> { // Last row
          outRect.top    = itemSpacing/2
          outRect.bottom = itemSpacing
        }
        else -> {
          outRect.top    = itemSpacing/2
          outRect.bottom = itemSpacing/2
        }
      }
      when {
        // The column comes from parity, so the grid must have exactly two spans for this to match.
        position %2 ==0 -> { // Even position, so it is the left column.
          outRect.right = itemSpacing/2
          outRect.left  = itemSpacing
        }
        else            -> { // Odd position, so it is the right column.
          outRect.left  = itemSpacing/2
          outRect.right = itemSpacing
        }
      }
    }
  }
}
