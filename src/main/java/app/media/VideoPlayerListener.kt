/*
 * Forwards ExoPlayer state changes for a styled player view to PlayerCallbacks, toggling a poster
 * image between buffering and ready, and shows a toast on playback errors.
 */
package app.media

import android.view.View
import android.widget.ImageView
import app.framework.utils.showToast
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

class VideoPlayerListener(
    private val view: StyledPlayerView,
    private val callback: PlayerCallbacks,
    private val player: ExoPlayer
) : Player.Listener {

    private val posterView: ImageView? = null

    override fun onPlaybackStateChanged(state: Int) {
        // States 2 and 3 are Player.STATE_BUFFERING and Player.STATE_READY; when runs only the
        // first matching branch.
        when {
            // buffering
            state == 2 -> {
                callback.onVideoBuffering(player)
                posterView?.visibility = View.VISIBLE
            }

            // ready
            state == 3 -> {
                posterView?.visibility = View.GONE
                // requires a player attached to the view
                view.player!!.duration
                // The duration is read from the view's player, while callbacks receive the
                // constructor's player.
                callback.onVideoDurationRetrieved(player)
                // A ready but paused player reports only its duration.
                if (player.playWhenReady) callback.onStartedPlaying(player)
            }

            state == 3 && player.playWhenReady -> {
                callback.onStartedPlaying(player)
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Error details are not passed on; the user sees a fixed message.
        view.context.showToast("Oops! Error occurred while playing media.")
    }
}
