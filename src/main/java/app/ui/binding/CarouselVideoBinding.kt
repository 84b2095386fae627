/*
 * Binds a carousel card that plays a video. It fills the button, title, tagline and image. It also
 * builds a fresh ExoPlayer for the item's asset URL, queues that URL for download through
 * VideoCachingService, and plays it from the shared media cache. The player is registered in
 * PlayerRegistry under the card's position. Setters mark bits in mDirtyFlags and request a rebind,
 * and executeBindings redoes only what those bits select.
 */
package app.ui.binding

import ai.prinolix.photoeditor.home.helpers.carousel.UICarouselItem
import ai.prinolix.photoeditor.home.helpers.carousel.player.VideoCachingService
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.click.ClickPositionListener
import app.carousel.CarouselAdapter
import carouselhelpers.SharedHelpers
import app.media.MediaCache
import app.media.PlayerCallbacks
import carouselplayer.PlayerRegistry
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import app.media.VideoPlayerListener
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.button.MaterialButton
import com.google.common.collect.ImmutableList
import com.velvenia.pictroEdit.R
import app.secrets.Secrets
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import java.util.Collections

class CarouselVideoBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CarouselVideoItemBinding(
    bindingComponent, root, bindings[5] as MaterialButton, bindings[4] as StyledPlayerView, bindings[1] as AppCompatTextView, bindings[2] as AppCompatTextView, bindings[3] as AppCompatImageView, bindings[0] as ConstraintLayout), ClickPositionListener.ItemClickHandler {
    /**
     * Bit 1 is listener, 2 is position, 4 is item, 8 is player state and 16 is full invalidate.
     * Starting at -1 sets them all.
     */
    private var mDirtyFlags: Long = -1
    private val mCallback: ClickPositionListener

    /**
     * Reads the listener at click time, so the listener's bit 1 is not part of any mask in
     * executeBindings.
     */
    override fun onItemClick(i: Int) {
        val listener: CarouselAdapter.CarouselItemListener? = listener
        listener?.onItemSelected()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        mapBindings(component, view, 7, null, sViewsWithIds)
    )

    init {
        actionButton.setTag(null)
        playerView.setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        imageView.setTag(null)
        rootLayout.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback = ClickPositionListener(this, 1)
        invalidateAll()
    }

    override fun setListener(listener: CarouselAdapter.CarouselItemListener?) {
        this.listener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(39)
        requestRebind()
    }

    override fun setPlayerState(playerState: PlayerCallbacks?) {
        this.playerState = playerState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    override fun setItem(item: UICarouselItem?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(6)
        requestRebind()
    }

    override fun setPosition(position: Int) {
        this.position = position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(19)
        requestRebind()
    }

    /**
     * Replaces pending bits with 16. Both masks 0x14 and 0x1E include 16, so a full pass runs,
     * including the player rebuild.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun executeBindings() {
        var textContent: String?
        var dirtyFlags: Long
        // Reads and clears the bits under the lock, so a setter that runs during this pass is
        // handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var ctaVisibility = 0
        var name: String? = null
        var cta: String? = null
        val item = item
        val playerState = playerState
        // Mask 0x1E is every bit except the listener, and 0x14 is item or full invalidate.
        // setPosition alone leaves flags 2: 2 and 0x14 gives 0, so the text views are skipped, but
        // 2 and 0x1E gives 2, so the player is rebuilt.
        val userVisibleHintsBindingTab = dirtyFlags and 0x1EL != 0L
        if ((dirtyFlags and 0x14L) != 0L) {
            if (item != null) {
                // read item.tagline
                textContent = item.tagLine
                // read item.cta
                cta = item.cta
                // read item.name
                name = item.name
            } else {
                name = null
                textContent = null
            }

            // An empty cta string still counts as present. Only a null cta hides the button with
            // GONE.
            val ctaIsNotEmpty = cta != null
            if ((dirtyFlags and 0x14L) != 0L) {
                dirtyFlags = if (ctaIsNotEmpty) {
                    dirtyFlags or 0x40L
                } else {
                    dirtyFlags or 0x20L
                }
            }
            val visibility = if (ctaIsNotEmpty) View.VISIBLE else View.GONE
            ctaVisibility = visibility
        } else {
            textContent = null
        }
        if (dirtyFlags and 0x14L != 0L) {
            TextBindingAdapter.setText(actionButton, cta)
            actionButton.visibility = ctaVisibility
            TextBindingAdapter.setText(titleView, name)
            TextBindingAdapter.setText(subtitleView, textContent)
            // item may be null here when only a full invalidate triggered the pass.
            SharedHelpers.loadCarouselImage(imageView, item)
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            actionButton.setOnClickListener(mCallback)
        }
        // Requires both item and playerState to be set whenever this block runs, since both are
        // read with !!.
        if (userVisibleHintsBindingTab) {
            val player: StyledPlayerView = playerView
            val playerTag: Int? = this.position
            val carouselItem = item!!
            val callback = playerState!!
            val image = carouselItem.asset
            val mediaUrl = Secrets.secret48 + "/" + image
            val cache = MediaCache.getInstance(player.context.applicationContext).cache
            // The asset string serves as the download id, so the same asset always maps to one
            // request. The final false sends it without asking for a foreground service.
            val request = DownloadRequest.Builder(image, Uri.parse(mediaUrl)).build()
            DownloadService.sendAddDownload(
                player.context.applicationContext,
                VideoCachingService::class.java,
                request,
                false
            )
            val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            // A null cache write sink makes playback read-only against the cache. Cached data is
            // read from it, and misses go to HTTP without being stored, so only the download fills
            // the cache.
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(httpDataSourceFactory)
                .setCacheWriteDataSinkFactory(null)
            val playerBuilder = ExoPlayer.Builder(player.context.applicationContext)
            val mediaSourceFactory = DefaultMediaSourceFactory(cacheDataSourceFactory)
            playerBuilder.setMediaSourceFactory(mediaSourceFactory)
            val videoPlayer = playerBuilder.build()
            // Releases the player the view held before, so a rebind does not leave the old player
            // running.
            player.player?.release()
            player.player = videoPlayer
            // Repeat mode 1 is ExoPlayer's repeat-one, so the clip loops. The view keeps its last
            // frame when the player is reset and shows no controls. Playback begins once prepare
            // has run and playWhenReady turns true.
            videoPlayer.setPlayWhenReady(false)
            videoPlayer.setRepeatMode(1)
            player.setKeepContentOnPlayerReset(true)
            player.setUseController(false)
            val mediaSource = MediaItem.fromUri(mediaUrl)
            videoPlayer.setMediaItems(Collections.singletonList(mediaSource))
            videoPlayer.prepare()
            videoPlayer.setPlayWhenReady(true)
            // Replaces any earlier entry for this position with the new player. When position is
            // null, nothing is stored.
            val players = PlayerRegistry.players
            if (players.containsKey(playerTag)) {
                players.remove(playerTag)
            }
            if (playerTag != null) {
                players[playerTag] = videoPlayer
            }
            // Reads the player back from the view, which is videoPlayer, and gives the listener
            // the view, callback and player.
            val attachedPlayer = player.player!!
            attachedPlayer.addListener(VideoPlayerListener(player, callback, videoPlayer))
        }
    }

    /**
     * Routes each id to its setter. Id 19 casts to a non-null Int. Unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            39 -> setListener(variable as CarouselAdapter.CarouselItemListener?)
            19 -> setPosition(variable as Int)
            6 -> setItem(variable as UICarouselItem?)
            3 -> setPlayerState(variable as PlayerCallbacks?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Maps the carouselCard view to slot 6 of the seven slots passed to mapBindings.
     */
    companion object {
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.carouselCard, 6)
        }
    }
}
