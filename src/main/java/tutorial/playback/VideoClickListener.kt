/*
 * On click, the shared player is attached to the player view, its playlist is replaced by the
 * single video at the captured position, and it is prepared to play at once.
 */
package tutorial.playback

import ai.prinolix.tutorial.ui.VideoRecyclerView
import android.view.View
import android.view.View.OnClickListener
import java.util.Collections
import com.google.android.exoplayer2.MediaItem

/**
 * Starts the tutorial video at [position] in the list's shared player.
 */
class VideoClickListener(
    private val videoRecyclerView: VideoRecyclerView,
    private val position: Int
) : OnClickListener {

    override fun onClick(v: View) {
        with(videoRecyclerView) {
            playerView?.player = player
            // position is fixed at construction, so later changes to tutorialObjects can make it
            // point at another item or past the end.
            val mediaUrl = tutorialObjects[position].mediaUrl
            player?.setMediaItems(Collections.singletonList(MediaItem.fromUri(mediaUrl)))
            player?.setPlayWhenReady(true)
            player?.prepare()
        }
    }
}
