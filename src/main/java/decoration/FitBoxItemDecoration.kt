/*
 * Spaces items of the fit box list in runs of six. Every item gets equal vertical padding and half
 * of fitBoxItemPadding on each side. The exceptions are the first item, which starts with the
 * section padding, and the edges between runs, which get 1.5× the padding.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvenia.pictroEdit.R

/**
 * Class adds offsets to bg list items
 */
class FitBoxItemDecoration : RecyclerView.ItemDecoration() {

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
        // Views with no adapter position keep the offsets that super set.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }

        val bgItemSectionPadding = view.resources.getDimension(R.dimen.bg_item_section_padding).toInt()
        val fitBoxItemVerticalPadding = view.resources.getDimension(R.dimen.fit_box_item_vertical_padding).toInt()
        val fitBoxItemPadding = view.resources.getDimension(R.dimen.fit_box_item_padding).toInt()

        outRect.top = fitBoxItemVerticalPadding
        outRect.bottom = fitBoxItemVerticalPadding

        if (itemPosition == 0) {
            outRect.left = bgItemSectionPadding
            outRect.right = fitBoxItemPadding / 2
        } else {
            // For example, with fitBoxItemPadding 20, position 5 gets right 30 and position 6 gets
            // left 30, a 60 px gap, while ordinary neighbours sit 10 + 10 = 20 apart. Positions
            // 11/12 and 17/18 repeat this.
            when {
                ((itemPosition + 1) % 6) == 0 -> {
                    outRect.left = (fitBoxItemPadding / 2)
                    outRect.right = ((fitBoxItemPadding * 1.5).toInt())
                }
                (itemPosition % 6) == 0 -> {
                    outRect.left = ((fitBoxItemPadding * 1.5).toInt())
                    outRect.right = (fitBoxItemPadding / 2)
                }
                else -> {
                    outRect.left = (fitBoxItemPadding / 2)
                    outRect.right = (fitBoxItemPadding / 2)
                }
            }
        }

    }
}
