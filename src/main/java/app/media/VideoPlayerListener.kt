package app.media

import android.view.View
import android.widget.ImageView
import app.framework.utils.DimenUtil
import com.google.android.exoplayer2.ui.StyledPlayerView
import uk.i1_2
import uk.o_2
import uk.r1_2

class VideoPlayerListener(
    private val view: StyledPlayerView,
    private val callback: PlayerCallbacks,
    private val player: r1_2
) : i1_2.c_2 {

    private val posterView: ImageView? = null

    /**
     * Only states 2 and 3 trigger callbacks; other states are ignored.
     */
    override fun U(state: Int, flag: Boolean) {
        when {
            // buffering
            state == 2 -> {
                callback.onBuffering(player)
                posterView?.visibility = View.VISIBLE
            }

            // ready
            state == 3 -> {
                posterView?.visibility = View.GONE
                // requires a player attached to the view
                view.player!!.duration
                callback.onReady(player)
            }

            state == 3 && player.playWhenReady -> {
                callback.onPlaying(player)
            }
        }
    }

    override fun O(error: o_2) {
        // Every playback error shows the same toast; the error itself is not inspected.
        DimenUtil.showToast(view.context, "Oops! Error occurred while playing media.")
    }
}
