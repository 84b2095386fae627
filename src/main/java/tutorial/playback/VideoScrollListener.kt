package tutorial.playback

import ai.prinolix.tutorial.ui.VideoRecyclerView
import android.util.Log
import androidx.recyclerview.widget.RecyclerView

/**
 * When scrolling settles, calls playVideo with whether the list can no longer scroll down.
 */
class VideoScrollListener(private val videoRecyclerView: VideoRecyclerView) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so intermediate drag and fling states are ignored.
        if (newState == 0) {
            Log.d("VideoPlayerRecyclerView", "onScrollStateChanged: called.")
            // canScrollVertically(1) is false once the list is at its bottom.
            if (!recyclerView.canScrollVertically(1)) {
                videoRecyclerView.playVideo(true)
            } else {
                videoRecyclerView.playVideo(false)
            }
        }
    }
}
