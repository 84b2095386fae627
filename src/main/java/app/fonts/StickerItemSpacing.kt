/*
 * Adds horizontal gaps around RecyclerView items. The first item gets a full left gap, the last a
 * full right gap, and every other item gets half the gap on each side. The gap size comes from one
 * dimension resource.
 */
package app.fonts

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvenia.pictroEdit.R

class StickerItemSpacing : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val adapterPosition = parent.getChildAdapterPosition(view)
        val spacing = view.resources.getDimension(R.dimen.item_text_sticker_spacing).toInt()

        if (adapterPosition != RecyclerView.NO_POSITION) {
            // Branches are tried in order, so a one-item list only gets the left gap. With a null
            // adapter the second branch evaluates to null and never matches. With a 15 px spacing,
            // integer division gives middle items 7 px on each side.
            when (adapterPosition) {
                // For first item in list.
                0 -> outRect.left = spacing

                // For last item in list.
                parent.adapter?.itemCount?.minus(1) -> outRect.right = spacing

                // For mid items in list.
                else -> {
                    outRect.left = spacing / 2
                    outRect.right = spacing / 2
                }
            }
        }
    }
}
