package carouselplayer

import com.google.android.exoplayer2.ExoPlayer

/**
 * The carousel's live players by adapter position: a rebind replaces a position's player and a
 * recycled holder releases its own.
 */
object PlayerRegistry {
    val players = HashMap<Int, ExoPlayer>()
}
