/*
 * Keeps a SliderViewHolder's dot indicator and auto-scroll timer in step with manual scrolling:
 * when the list settles it marks the snapped page and restarts the timer, and otherwise it stops
 * the timer.
 */
package app.feature.slider

import androidx.recyclerview.widget.RecyclerView
import com.velvenia.pictroEdit.R

class SliderScrollListener(val sliderViewHolder: SliderViewHolder) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager ?: return

        // Find the snapped view
        val centerView = sliderViewHolder.snapHelper.findSnapView(layoutManager)
            ?: return

        val position = layoutManager.getPosition(centerView)

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            val adapter = recyclerView.adapter as? SlideAdapter ?: return
            // Dots are built one per item, so this keeps the dotViews lookup in range.
            if (adapter.items.size <= position) return

            sliderViewHolder.selectedDot?.background =
                sliderViewHolder.selectedDot?.resources?.getDrawable(R.drawable.ic_dot_default, null)

            // Highlight the dot of the snapped position
            val selectedDot = sliderViewHolder.dotViews[position]
            selectedDot.background =
                selectedDot.resources?.getDrawable(R.drawable.ic_dot_selected, null)
            sliderViewHolder.selectedDot = selectedDot
            sliderViewHolder.snapPosition = position

            sliderViewHolder.runAutoScrollCarousel(position)

        } else {
            // Dragging or settling cancels the pending auto-advance so it cannot fight the user's
            // gesture.
            sliderViewHolder.autoScrollJob?.cancel()
        }
    }
}
