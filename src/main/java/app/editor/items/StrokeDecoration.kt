/*
 * Gives items of view types 6 and 7 a left offset equal to the item_none_stroke_width dimension.
 * Every other item keeps no offset.
 */
package app.editor.items

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvenia.pictroEdit.R

class StrokeDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call zeroes outRect, so views without an adapter position, or with no adapter,
        // get no offset.
        super.getItemOffsets(outRect, view, parent, state)
        val currentPosition = parent.getChildAdapterPosition(view)
        if (currentPosition == RecyclerView.NO_POSITION) return

        // View types 6 and 7 are shifted by the stroke width
        parent.adapter?.getItemViewType(currentPosition)?.let { itemType ->
            when (itemType) {
                6 -> {
                    outRect.left = view.resources.getDimension(R.dimen.item_none_stroke_width).toInt()
                }

                7 -> {
                    outRect.left = view.resources.getDimension(R.dimen.item_none_stroke_width).toInt()
                }
            }
        }
    }
}
