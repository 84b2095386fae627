package app.media

import com.google.android.exoplayer2.ExoPlayer

/**
 * Playback milestones of a carousel video's player, reported by [VideoPlayerListener].
 */
interface PlayerCallbacks {
    fun onStartedPlaying(player: ExoPlayer)

    fun onVideoDurationRetrieved(player: ExoPlayer)

    fun onVideoBuffering(player: ExoPlayer)
}
