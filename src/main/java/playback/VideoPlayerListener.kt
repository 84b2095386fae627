package playback

import ai.prinolix.tutorial.ui.VideoRecyclerView
import android.view.View
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/**
 * Shows the tutorial list's shared player on the item picked for playback: the item's progress bar
 * while buffering, the player view in its media container once ready, its error view (with the
 * retry button) when playback fails.
 */
class VideoPlayerListener(private val recyclerView: VideoRecyclerView) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        with(recyclerView) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    layout?.visibility = View.GONE
                    progressBar?.visibility = View.VISIBLE
                }
                Player.STATE_READY -> {
                    progressBar?.visibility = View.GONE
                    val view = playerView ?: return
                    val container = mediaContainer
                    if (!surfaceAttached && view.parent == null && container != null) {
                        container.addView(view)
                        surfaceAttached = true
                    }
                    view.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        recyclerView.progressBar?.visibility = View.GONE
        recyclerView.layout?.visibility = View.VISIBLE
    }
}
