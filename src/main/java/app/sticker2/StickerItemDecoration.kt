/*
 * Spaces sticker list items by giving every bound item the same item_sticker_spacing margin on all
 * four sides.
 */
package app.sticker2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvenia.pictroEdit.R

class StickerItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        val margin = view.resources.getDimension(R.dimen.item_sticker_spacing).toInt()

        // Items without an adapter position, such as ones being removed, keep the zero offsets set
        // by super; adjacent items end up 2 × margin apart.
        if (position != RecyclerView.NO_POSITION) {
            outRect.left = margin
            outRect.right = margin
            outRect.top = margin
            outRect.bottom = margin
        }

    }
}
