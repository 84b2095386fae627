/*
 * Adds horizontal spacing around each share option in a RecyclerView, reading the margin from a
 * dimension resource for every item.
 */
package sharing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvenia.pictroEdit.R

class ShareItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound have no adapter position, so they keep whatever
        // offsets the base call set.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        when (position) {
            0 -> {
                outRect.left = view.resources.getDimension(R.dimen.share_item_mid_margin).toInt()
                outRect.right = view.resources.getDimension(R.dimen.share_item_mid_margin).toInt()
            }
            // Compares against the last index; with no adapter the branch value is null and never
            // matches, and a single-item list hits the position-0 branch first.
            parent.adapter?.let { adapter -> adapter.itemCount - 1 } -> {
                outRect.left = view.resources.getDimension(R.dimen.share_item_mid_margin).toInt()
                outRect.right = view.resources.getDimension(R.dimen.share_item_mid_margin).toInt()
            }
            else -> {
                outRect.left = view.resources.getDimension(R.dimen.share_item_mid_margin).toInt()
                outRect.right = view.resources.getDimension(R.dimen.share_item_mid_margin).toInt()
            }
        }
    }
}
