/*
 * Plays one video at a time inside a vertically scrolling list, reusing a single ExoPlayer and
 * StyledPlayerView that are built once in init. The scroll, child-attach and player listeners are
 * each constructed with this view. playVideo picks the visible row that shows more of itself on
 * screen. It then detaches the player view from its previous parent, takes that row's progress
 * bar, error layout and retry button, queues a download of the video and starts playback.
 * setTutorialObjects must be called first, because playVideo indexes tutorialObjects by adapter
 * position, and playingPosition is the shared state that keeps a row from being restarted.
 */
package ai.prinolix.tutorial.ui

import ai.prinolix.tutorial.model.TutorialUiModel
import app.media.MediaCache
import ai.prinolix.photoeditor.home.helpers.carousel.player.VideoCachingService
import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.common.collect.ImmutableList
import com.velvenia.pictroEdit.R
import java.util.Collections
import tutorial.playback.VideoAttachListener
import tutorial.playback.VideoClickListener
import playback.VideoPlayerListener
import tutorial.playback.VideoScrollListener
import tutorial2.TutorialViewHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

class VideoRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    var layout: LinearLayout? = null
    var itemView: View? = null
    /**
     * Cleared by removeVideoSurface whenever the player view is taken out of a parent.
     */
    var surfaceAttached = false
    var progressBar: ProgressBar? = null
    /**
     * Empty until setTutorialObjects runs; in that state an end-of-list call computes target -1,
     * which equals the initial playingPosition, so playVideo returns at once.
     */
    internal var tutorialObjects: List<TutorialUiModel> = emptyList()
    /**
     * -1 means nothing is selected; playVideo returns early whenever its target equals this value.
     */
    var playingPosition = -1
    lateinit var appContext: Context
    /**
     * Read once in init from the default display and used only by getVisibleVideoSurfaceHeight.
     */
    var displayWidth = 0
    var displayHeight = 0
    var playerView: StyledPlayerView? = null
    var player: ExoPlayer? = null
    var mediaContainer: FrameLayout? = null

    init {
        appContext = context.applicationContext
        val display = (getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val point = Point()
        display.getSize(point)
        displayWidth = point.x
        displayHeight = point.y
        playerView = StyledPlayerView(context, null).apply { resizeMode = 4 }
        // Playback reads through MediaCache's cache, the same one MediaEngine hands to the
        // download manager, so downloaded videos can be served from it.
        val simpleCache = MediaCache.getInstance(context.applicationContext).cache
        val cacheFactory = com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory().apply {
            setCache(simpleCache)
            setUpstreamDataSourceFactory(com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory())
            // A null write sink makes this cache read-only for playback: bytes streamed over HTTP
            // while playing are not added to it, so only data stored there by other writers is
            // reused.
            setCacheWriteDataSinkFactory(null)
        }
        val builder = ExoPlayer.Builder(context.applicationContext)
        val mediaSourceFactory = com.google.android.exoplayer2.source.DefaultMediaSourceFactory(cacheFactory)
        builder.setMediaSourceFactory(mediaSourceFactory)
        player = builder.build()
        playerView?.useController = false
        playerView?.player = player
        addOnScrollListener(VideoScrollListener(this))
        addOnChildAttachStateChangeListener(VideoAttachListener(this))
        player?.let {
            val listener = VideoPlayerListener(this)
            it.addListener(listener)
        }
    }

    /**
     * Turns an adapter position into a child index by subtracting the first visible position, so
     * position 7 with first visible 5 reads child 2, and returns 0 when no such child exists. If
     * the child's top is above the window (y = -300), the result is displayWidth - 300. Otherwise
     * it is the distance from the top to displayHeight, e.g. 1920 - 1500 = 420.
     */
    fun getVisibleVideoSurfaceHeight(at: Int): Int {
        val at2 = at - (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        Log.d("VideoPlayerRecyclerView", "getVisibleVideoSurfaceHeight: at: $at2")
        val childAt = getChildAt(at2) ?: return 0
        val location = IntArray(2)
        childAt.getLocationInWindow(location)
        return if (location[1] < 0) location[1] + displayWidth else displayHeight - location[1]
    }

    fun playVideo(isEndOfList: Boolean) {
        val  targetPosition: Int
        if (!isEndOfList) {
            val firstVisiblePosition =
                (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            var lastVisiblePosition =
                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            // Only the first two visible rows are compared: with rows 3 to 6 visible, the last
            // position is clamped to 4.
            if (lastVisiblePosition - firstVisiblePosition > 1) {
                lastVisiblePosition = firstVisiblePosition + 1
            }
            // The layout manager reports -1 (RecyclerView.NO_POSITION) when no item is visible.
            if (firstVisiblePosition < 0 || lastVisiblePosition < 0) {
                return
            }
            if (firstVisiblePosition != lastVisiblePosition) {
                val firstVisibleChildSurface = getVisibleVideoSurfaceHeight(firstVisiblePosition)
                val lastVisibleChildSurface = getVisibleVideoSurfaceHeight(lastVisiblePosition)
                // Ties go to the later row: if both surfaces measure 400, lastVisiblePosition is
                // chosen.
                if (firstVisibleChildSurface > lastVisibleChildSurface) {
                    targetPosition = firstVisiblePosition
                } else {
                    targetPosition = lastVisiblePosition
                }
            } else {
                targetPosition = firstVisiblePosition
            }
        } else {
            // At the end of the list the last item is chosen, whether or not it is visible.
            targetPosition = tutorialObjects.size - 1
        }
        Log.d(TAG, "playVideo: target position: $targetPosition")
        // Repeated calls that resolve to the same row leave the current playback running.
        if (targetPosition == playingPosition) {
            return
        }
        // Set before the view lookups below, so if the child lookup returns early this position is
        // still recorded, and the next call for it also returns early.
        playingPosition = targetPosition
        if (playerView == null) {
            return
        }
        playerView?.visibility = INVISIBLE
        // Called while itemView still refers to the previous row, so it is that row's click
        // listener that gets cleared.
        removeVideoSurface(playerView)
        // Uses the same position-to-child-index conversion as getVisibleVideoSurfaceHeight and
        // returns if that row is not laid out.
        val targetChildAt =
            (targetPosition - (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
                .let { getChildAt(it) } ?: return
        // A child without a TutorialViewHolder tag resets playingPosition to -1 so a later call can
        // retry this position.
        val holder =
            targetChildAt.tag as? TutorialViewHolder ?: return run { playingPosition = -1 }
        progressBar = holder.binding.progressBar
        layout = holder.binding.error
        // The retry button carries the target position, so a click is tied to this row.
        holder.binding.btnTryAgain.setOnClickListener(VideoClickListener(this, targetPosition))
        itemView = holder.itemView
        mediaContainer = itemView?.findViewById(R.id.media_container)
        playerView?.player = player
        val s = tutorialObjects[targetPosition].mediaUrl
        // Asks the download service to fetch the same URL under the item's id; the last argument
        // false means the service is not started in the foreground.
        com.google.android.exoplayer2.offline.DownloadService.sendAddDownload(
            context.applicationContext, VideoCachingService::class.java,
            DownloadRequest.Builder(
                tutorialObjects[targetPosition].id, Uri.parse(
                    tutorialObjects[targetPosition].mediaUrl
                )
            ).build(), false
        )
        // setMediaItems replaces any previous playlist, so the player only ever holds this one
        // item, and playWhenReady is set before prepare so playback starts as soon as the item is
        // ready.
        player?.setMediaItems(Collections.singletonList(MediaItem.fromUri(s)))
        player?.playWhenReady = true
        player?.prepare()
    }

    /**
     * Does nothing when playerView is null or has no ViewGroup parent, and does nothing when the
     * parent no longer lists it as a child.
     */
    fun removeVideoSurface(playerView: StyledPlayerView?) {
        val parent = playerView?.parent
        if (parent !is ViewGroup) {
            return
        }
        val index = parent.indexOfChild(playerView)
        if (index >= 0) {
            parent.removeViewAt(index)
            surfaceAttached = false
            itemView?.setOnClickListener(null)
        }
    }

    /**
     * Replaces the list reference only; playingPosition is kept, so a new list whose target index
     * matches it will not restart playback.
     */
    fun setTutorialObjects(mediaObjects: List<TutorialUiModel>) {
        tutorialObjects = mediaObjects
    }

    companion object {
        private const val TAG = "VideoPlayerRecyclerView"
    }

}
