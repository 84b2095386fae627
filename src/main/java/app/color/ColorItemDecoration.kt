/*
 * Sets the spacing around each item in the color list, using dimension resources converted to
 * whole pixels. Every item gets the same top and bottom padding. The first item gets section
 * padding on its left, items of view type 8 get it on their right, and all other items get the
 * plain horizontal padding on both sides.
 */
package app.color

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvenia.pictroEdit.R

class ColorItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Get item view type and its position.
        val position = parent.getChildAdapterPosition(view)
        // A view that is not bound to an adapter position keeps whatever offsets the base class
        // set.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val viewType = parent.adapter?.getItemViewType(position) ?: return

        // Get the paddings.
        val sectionItemPadding =
            view.resources.getDimension(R.dimen.bg_item_section_padding).toInt()
        val verticalPadding =
            view.resources.getDimension(R.dimen.fit_box_item_vertical_padding).toInt()
        val horizontalPadding = view.resources.getDimension(R.dimen.bg_item_padding).toInt()

        // Apply top and bottom padding.
        outRect.top = verticalPadding
        outRect.bottom = verticalPadding

        // Allocate proper horizontal space for each item view type.
        if (position == 0) {
            outRect.left = sectionItemPadding
            outRect.right = horizontalPadding
        } else {
            when (viewType) {
                8 -> {
                    outRect.left = horizontalPadding
                    outRect.right = sectionItemPadding
                }
                else -> {
                    outRect.left = horizontalPadding
                    outRect.right = horizontalPadding
                }
            }
        }
    }
}
