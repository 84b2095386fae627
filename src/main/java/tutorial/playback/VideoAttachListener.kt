/*
 * Only detach is handled. When the detached child is the one holding the player and the surface is
 * attached, the surface is removed, playingPosition becomes -1 so no item counts as playing, and
 * the player view is hidden.
 */
package tutorial.playback

import ai.prinolix.tutorial.ui.VideoRecyclerView
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Resets the player when the reported child is the view that holds the playing video.
 */
class VideoAttachListener(private val videoRecyclerView: VideoRecyclerView) :
    RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        if (videoRecyclerView.itemView != null && videoRecyclerView.itemView == view) {
            if (videoRecyclerView.surfaceAttached) {
                with(videoRecyclerView) {
                    removeVideoSurface(playerView)
                    playingPosition = -1
                    // 4 is View.INVISIBLE, which hides the view but keeps its layout space.
                    playerView?.visibility = 4
                }
            }
        }
    }
}
