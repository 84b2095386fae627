/*
 * Spaces the cells of a five-column grid. Outer edges get the full item_text_sticker_spacing, and
 * the gap between two neighbours is made of two halves. The column comes from position modulo 5
 * and the row from position ranges, so it assumes five items per row.
 */
package app.textstyles

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvenia.pictroEdit.R

class ItemSpacingDecoration: RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)

        val totalItems = adapter.itemCount
        // getDimension returns pixels as a float, and toInt truncates it. The later spacing / 2
        // truncates again, so a value of 15 gives halves of 7.
        val spacing = view.resources.getDimension(R.dimen.item_text_sticker_spacing).toInt()

        // Views without an adapter position keep the offsets left by super.
        if (position != RecyclerView.NO_POSITION) {
            // Column 0 gets a full left edge, column 4 a full right edge, and inner columns get
            // half on both sides. With spacing 16 this gives 16/8, 8/8 and 8/16, so each gap
            // between cells is 8+8=16.
            when (position % 5) {
                0 -> {
                    outRect.left = spacing
                    outRect.right = spacing / 2
                }
                4 -> {
                    outRect.left = spacing / 2
                    outRect.right = spacing
                }
                else -> {
                    outRect.right = spacing / 2
                    outRect.left = spacing / 2
                }
            }

            when {
                position in 0..4 -> {
                    outRect.top = spacing
                    outRect.bottom = spacing / 2
                }
                // This covers the last row. With 12 items, positions 10 and 11 get full bottom
                // spacing. A short list of five or fewer matches the first-row branch instead.
                position >= (totalItems - 1) / 5 * 5 -> {
                    outRect.top = spacing / 2
                    outRect.bottom = spacing
                }
                else -> {
                    // Middle rows get half above and half below, so two stacked rows end up a full
                    // spacing apart.
                    outRect.top = spacing / 2
                    outRect.bottom = spacing / 2
                }
            }
        }

    }
}
