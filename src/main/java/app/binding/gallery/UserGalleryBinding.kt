/*
 * Binds the user gallery screen to its view model. It observes the view model's media and album
 * LiveData and shows the media in a RecyclerView, with the current selection passed along. It also
 * sets the album name on the action button and runs the refresh action when the preview image is
 * clicked. Setters and LiveData changes each set a bit in mDirtyFlags. executeBindings re-reads
 * and re-registers only the LiveData whose masks match the bits it takes and clears.
 */
package app.binding.gallery

import ai.prinolix.custom.ui.usergallery.UserGalleryViewModel
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.album.Album
import app.album.Media
import app.gallery.UserMediaAdapter
import callback.OnClickListener
import com.velvenia.pictroEdit.R
import selection.GalleryImage
import tasks.ImageClickListener

class UserGalleryBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    os: Array<Any?>
) :
    UserGalleryFragmentBinding(
        bindingComponent, root, os[1] as AppCompatButton,
        os[2] as AppCompatImageView,
        os[0] as ConstraintLayout,
        os[3] as RecyclerView,
        os[4] as Toolbar
    ),
    OnClickListener.Listener {
    /**
     * Bits: 0x1 means the media value changed, 0x2 the album value, 0x4 the selected image, 0x8
     * the refresh action, 0x10 the view model and 0x20 a full invalidation. init replaces the
     * starting -1 with 0x20.
     */
    var mDirtyFlags: Long = -1

    // Listener
    val mCallback46: OnClickListener

    override fun setRefreshAction(refreshAction: Runnable?) {
        this.refreshAction = refreshAction
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(4)
        requestRebind()
    }

    override fun setSelectedImage(selectedImage: GalleryImage?) {
        this.selectedImage = selectedImage
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(20)
        requestRebind()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 5,
            null, sViewsWithIds
        )
    )

    init {
        this.actionButton.setTag(null)
        this.previewImage.setTag(null)
        this.contentLayout.setTag(null)
        this.galleryRecyclerView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback46 = OnClickListener(this, 1)
        invalidateAll()
    }

    @Suppress("UNCHECKED_CAST")
    override fun executeBindings() {
        var flags: Long = 0
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }
        val selectedGalleryMedia: GalleryImage? = selectedImage
        val galleryViewModel: UserGalleryViewModel? = this.viewModel
        // 0x35 is media, selection, view model or full invalidation. For example, setSelectedImage
        // leaves 0x4, which passes this mask but fails 0x32, so the list is resubmitted with the
        // new selection and the button text is left alone.
        val mediaDirtyFlags = flags and 0x35L
        var mediaLiveDataGetValue: List<Media>? = null
        var albumName: String? = null
        // 0x37 is the union of the media mask 0x35 and the album mask 0x32. A refresh-action-only
        // change (0x8) skips all of this, because the action is read at click time.
        if ((flags and 0x37L) != 0L) {
            if (mediaDirtyFlags != 0L) {
                val mediaLiveData: LiveData<*>? = galleryViewModel?.media
                // Local field 0 ties this LiveData to onChangeMediaLiveData through onFieldChange.
                // With a null view model, null is passed and no media is observed.
                updateLiveDataRegistration(0, mediaLiveData)
                mediaLiveDataGetValue = mediaLiveData?.value as List<Media>?
            }
            if ((flags and 0x32L) != 0L) {
                val albumLiveData: LiveData<*>? = galleryViewModel?.album
                // Local field 1 ties the album LiveData to onChangeAlbumLiveData. Its value only
                // supplies the button text.
                updateLiveDataRegistration(1, albumLiveData)
                val selectedAlbum = albumLiveData?.value as Album?
                albumName = selectedAlbum?.name
            }
        }
        if ((flags and 0x32L) != 0L) {
            actionButton.text = albumName
        }
        if ((flags and 0x20L) != 0L) {
            // The click listener is attached only on full invalidation, which init triggers.
            this.previewImage.setOnClickListener(mCallback46)
        }
        if (mediaDirtyFlags != 0L) {
            val recyclerView = galleryRecyclerView
            val showItems: Boolean? = true
            // The list is submitted only when both the media value and the view model are
            // non-null. Otherwise the RecyclerView keeps its current adapter, contents and
            // visibility.
            if (mediaLiveDataGetValue != null && galleryViewModel != null && showItems != null) {
                Log.d("Binding", "setRecyclerViewMediaItems()")
                // An existing UserMediaAdapter is reused. Any other adapter, or none, is replaced
                // by a new one built from the view model.
                var listAdapter: ListAdapter<*, *>? = recyclerView.adapter as? UserMediaAdapter
                if (listAdapter == null) {
                    listAdapter = UserMediaAdapter(galleryViewModel)
                    recyclerView.adapter = listAdapter
                }
                recyclerView.visibility = View.VISIBLE
                (listAdapter as ListAdapter<Any?, *>).submitList(
                    mediaLiveDataGetValue,
                    ImageClickListener(selectedGalleryMedia, 0)
                )
            }
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        obj: kotlin.Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            // Only local fields 0 (media) and 1 (album) are observed. Any other id reports no
            // change.
            0 -> return onChangeMediaLiveData(fieldId)
            1 -> return onChangeAlbumLiveData(fieldId)
        }
        return false
    }

    private fun onChangeMediaLiveData(
        fieldId: Int
    ): Boolean {
        // Only fieldId 0, a change to the whole LiveData value, sets bit 0x1. Returning true
        // reports that the binding needs a rebind.
        return if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            true
        } else {
            false
        }
    }

    fun onChangeAlbumLiveData(fieldId: Int): Boolean {
        // Same rule as onChangeMediaLiveData, but it sets the album bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    override fun setVariable(
        variableId: Int,
        obj: kotlin.Any?
    ): Boolean {
        val variableSet: Boolean
        // Ids 20, 4 and 44 map to the selected image, the refresh action and the view model. Any
        // other id returns false.
        if (20 == variableId) {
            setSelectedImage(obj as GalleryImage?)
            variableSet = true
        } else if (4 == variableId) {
            setRefreshAction(obj as Runnable?)
            variableSet = true
        } else if (44 == variableId) {
            setViewModel(obj as UserGalleryViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: UserGalleryViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 0x10 passes both the media and album masks, so a new view model re-registers
            // both LiveData sources on the next pass.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(44)
        requestRebind()
    }

    override fun _internalCallbackOnClick(sourceView: Int) {
        // Runs whatever refresh action is current at click time, and does nothing when none is
        // set.
        val callbackRefreshAction = this.refreshAction
        callbackRefreshAction?.run()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            val viewsWithIds = SparseIntArray()
            // The toolbar has an id but no bound expressions. Mapping it to index 4 lets
            // mapBindings place it at os[4], where the constructor reads it as the Toolbar.
            viewsWithIds.put(R.id.toolbar, 4)
            sViewsWithIds = viewsWithIds
        }
    }
}
