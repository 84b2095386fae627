package app.media.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.fonts2.FontItemViewHolder
import demo.media.DemoMediaUiModel
import font.picker.FontItem

/**
 * A generic click listener for various view holders.
 * It is used to handle click actions on different types of items by using the [type] parameter.
 *
 * @param holder The view holder that is linked to the data object.
 * @param data The data object associated with the clicked item in the RecyclerView.
 * @param type Used to determine the type of action to perform on the [data] object.
 */
class ViewClickListener constructor(
    private val holder: RecyclerView.ViewHolder,
    private val data: Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (type) {

            // Type 0 needs data to be a DemoMediaUiModel and holder a MediaViewHolder; a mismatch
            // throws ClassCastException on click, not at construction.
            0 -> {
                val clickData = data as DemoMediaUiModel
                (holder as MediaViewHolder).itemClickListener(clickData)
            }

            else -> {
                // Every other type value lands here, so data must be a FontItem.
                val clickData = data as FontItem
                (holder as FontItemViewHolder).onSelectionListener(clickData)
            }
        }
    }
}
