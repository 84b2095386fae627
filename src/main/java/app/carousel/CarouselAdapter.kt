/*
 * Shows carousel items in a RecyclerView, choosing a layout from each item's assetType ordinal:
 * type 0 inflates CarouselVideoItemBinding and every other type inflates CarouselItemBinding.
 * Binding gives a video row its item, this adapter as player callbacks, and its position. That
 * stored position later lets onViewRecycled find and release the matching entry in
 * PlayerRegistry.players. List updates go through CarouselDiff, and the player callbacks only log.
 */
package app.carousel

import ai.prinolix.photoeditor.home.helpers.carousel.UICarouselItem
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.CarouselItemBinding
import app.ui.binding.CarouselVideoItemBinding
import com.google.android.exoplayer2.ExoPlayer as VideoPlayer
import app.media.PlayerCallbacks
import carouselplayer.PlayerRegistry

class CarouselAdapter protected constructor(): ListAdapter<UICarouselItem, CarouselAdapter.CarouselViewHolder>(CarouselDiff),
    PlayerCallbacks {

    inner class CarouselViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)


    interface CarouselItemListener {
        fun onItemSelected()
    }

    companion object {}


    /**
     * Returns the ordinal, so reordering the assetType enum changes which layout
     * onCreateViewHolder chooses.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).assetType.ordinal
    }

    override fun onBindViewHolder(h: CarouselViewHolder, position: Int) {
        val item = getItem(position)
        // The binding class set in onCreateViewHolder decides this branch, not the item itself.
        if(h.binding is CarouselVideoItemBinding) {
            Log.d("CarouselAdapter", "bind: ")
            h.binding.item = item
            h.binding.playerState = this
            // Saved for the PlayerRegistry lookup in onViewRecycled.
            h.binding.position = h.bindingAdapterPosition
            // No selection listener is attached in either branch.
            h.binding.listener = null
            h.binding.executePendingBindings()
        }else {
            (h.binding as CarouselItemBinding).setItem(item)
            h.binding.listener = null
            h.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        // Only 0 selects the video layout; 1, 2 and any other value fall through to identical
        // CarouselItemBinding branches.
        return if(viewType == 0){

            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = CarouselVideoItemBinding.inflate(layoutInflater, parent, false)
            CarouselViewHolder(binding)
        }else if(viewType == 1){

            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = CarouselItemBinding.inflate(layoutInflater, parent, false)
            CarouselViewHolder(binding)
        }
        else if(viewType == 2){

            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = CarouselItemBinding.inflate(layoutInflater, parent, false)
            CarouselViewHolder(binding)
        }else{

            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = CarouselItemBinding.inflate(layoutInflater, parent, false)
            CarouselViewHolder(binding)
        }
    }

    override fun onViewRecycled(holder: CarouselViewHolder) {

        // If the item has already left the adapter, the position stored at bind time is used.
        val bindingAdapterPosition: Int = holder.bindingAdapterPosition.let {
            if (it == RecyclerView.NO_POSITION && holder.binding is CarouselVideoItemBinding) holder.binding.position else it
        }

        // The lookup is keyed by adapter position; for example, a holder last bound at position 3
        // releases players[3].
        val player = PlayerRegistry.players[bindingAdapterPosition]

        player?.let {

            it.release()


        }
        super.onViewRecycled(holder)
    }

    /**
     * Each player callback only writes a debug log line, and none changes adapter state.
     */
    override fun onStartedPlaying(player: VideoPlayer) {
        Log.d("CarouselAdapter", "onStartedPlaying: ")
    }

    override fun onVideoDurationRetrieved(player: VideoPlayer) {
        Log.d("CarouselAdapter", "onVideoDurationRetrieved: ")
    }

    override fun onVideoBuffering(player: VideoPlayer) {
        Log.d("CarouselAdapter", "onVideoBuffering: ")
    }
}

/** Cards are the same when their ids match, and unchanged when equal. */
private object CarouselDiff : DiffUtil.ItemCallback<UICarouselItem>() {
    /**
     * Matching ids mark the same card, so DiffUtil animates an in-place change rather than a
     * remove plus an insert when other fields differ.
     */
    override fun areItemsTheSame(oldItem: UICarouselItem, newItem: UICarouselItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: UICarouselItem, newItem: UICarouselItem) = oldItem == newItem
}
