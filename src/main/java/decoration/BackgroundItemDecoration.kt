/*
 * Sets spacing around items of the background list. Every item gets the same vertical padding. The
 * first item gets the wider section padding on its left, and items of view type 8 get it on their
 * right, which sets sections apart.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvenia.pictroEdit.R

/**
 * Class adds offsets to bg list items
 */
class BackgroundItemDecoration: RecyclerView.ItemDecoration() {

    /**
     * Add the margin
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as views being removed, keep the offsets that super
        // set.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }
        val adapter = parent.adapter
        if (adapter != null) {
            val viewType = adapter.getItemViewType(itemPosition)

            val bgItemSectionPadding = view.resources.getDimension(R.dimen.bg_item_section_padding).toInt()
            val fitBoxItemVerticalPadding = view.resources.getDimension(R.dimen.fit_box_item_vertical_padding).toInt()
            val bgItemPadding = view.resources.getDimension(R.dimen.bg_item_padding).toInt()
            outRect.top = fitBoxItemVerticalPadding
            outRect.bottom = fitBoxItemVerticalPadding

            if (itemPosition == 0) {
                outRect.left = bgItemSectionPadding
                outRect.right = bgItemPadding
            } else {
                if (viewType == 8) {
                    outRect.left = bgItemPadding
                    outRect.right = bgItemSectionPadding
                } else {
                    // Other items get bgItemPadding on both sides, so two such neighbours sit 2 ×
                    // bgItemPadding apart.
                    outRect.left = bgItemPadding
                    outRect.right = bgItemPadding
                }
            }

        }
    }
}
