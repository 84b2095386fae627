/*
 * Binds a slider home-list item as a horizontal paged carousel with a row of dot indicators and an
 * automatic advance. bind wires the snap helper, SliderScrollListener and SlideAdapter once and
 * adds one dot per feature. The listener and this holder share selectedDot, snapPosition and
 * autoScrollJob. When scrolling settles, the listener updates them and calls
 * runAutoScrollCarousel, which waits 3000 ms and then smooth-scrolls to the next item on the main
 * thread.
 */
package app.feature.slider

import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.framework.utils.dpToPx
import app.ui.binding.RecyclerDotsBinding
import com.velvenia.pictroEdit.R
import home.list.HomeListItemSlider
import home.list.HomeListViewHolder
import home.list.ListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View Holder for dot's based view pager.
 */
class SliderViewHolder(
    binding: RecyclerDotsBinding,
    featureSelectionListener: (top: String) -> Unit
) :
    HomeListViewHolder(binding, featureSelectionListener) {

    private val recyclerView: RecyclerView = binding.recyclerView
    private val dotsContainer: LinearLayout = binding.dotsLayout
    val snapHelper = PagerSnapHelper()
    val dotViews = ArrayList<View>()
    var selectedDot: View? = null

    /**
     * The countdown runs off the main thread, and only the scroll itself switches to Main.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Default)
    var autoScrollJob: Job? = null
    var snapPosition = 0

    override fun bind(item: ListItem) {

        Log.d(TAG, "bind: $item")

        val sliderItem = item as? HomeListItemSlider ?: return

        // If an adapter is already set, this holder was set up before, and rebinding would add a
        // second scroll listener and duplicate dots.
        if (recyclerView.adapter != null) return

        //Setup
        recyclerView.setHasFixedSize(true)
        snapHelper.attachToRecyclerView(recyclerView)

        recyclerView.addOnScrollListener(SliderScrollListener(this))

        // Set adapter
        val features = sliderItem.features
        recyclerView.adapter = SlideAdapter(features, featureSelectionListener)

        // Set Dots
        features.forEachIndexed { index, _ ->

            val isSelected = index == 0
            val dot = ImageView(dotsContainer.context)
            dot.background =
                dotsContainer.resources.getDrawable(
                    if (isSelected) R.drawable.ic_dot_selected else R.drawable.ic_dot_default,
                    null
                )

            // Index 0 starts selected, matching the initial snapPosition of 0.
            if (isSelected) selectedDot = dot

            val height = dotsContainer.resources.getDimensionPixelSize(R.dimen.dot_indicator_height)
            val params = LinearLayout.LayoutParams(WRAP_CONTENT, height)
            params.setMargins(
                2.dpToPx().toInt(),
                0, 2.dpToPx().toInt(), 0
            )

            dotsContainer.addView(dot, params)
            /**Add to list */
            dotViews.add(dot)
        }
    }

    /**
     * Restarts the timer from the last snapped page, which the scroll listener records.
     */
    override fun onAttached() {
        runAutoScrollCarousel(snapPosition)
    }

    override fun onDetached() {
        autoScrollJob?.cancel()
    }

    fun runAutoScrollCarousel(position: Int) {

        // Only one pending advance exists at a time, so the earlier countdown is dropped.
        autoScrollJob?.cancel()
        val adapter = recyclerView.adapter as? SlideAdapter ?: return

        autoScrollJob = coroutineScope.launch {
            delay(3000)
            withContext(Dispatchers.Main) {
                // Wraps around: with 4 items, position 3 scrolls to 0 and position 1 scrolls to 2.
                if (position == adapter.itemCount - 1) {
                    recyclerView.smoothScrollToPosition(0)
                } else {
                    recyclerView.smoothScrollToPosition(position + 1)
                }
            }
        }
    }

    companion object {
        private const val TAG = "SliderViewHolder"
    }
}
