/*
 * Binds one album row: a rounded thumbnail of the album's first media item, the album name and its
 * item count. The row click forwards the album to a listener. setAlbum sets bit 0x1, setCallback
 * sets 0x2 and invalidateAll sets 0x4. executeBindings redraws the row only for 0x1 or 0x4 and
 * attaches the click listener only for 0x4. The callback is read at click time, so changing it
 * needs no redraw.
 */
package app.binding.gallery

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.album.Album
import app.album.Media
import callback.OnClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velvenia.pictroEdit.R
import app.gallery.listener.AlbumClickListener
import app.gallery.model.AlbumItem

class AlbumItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : AlbumItemBaseBinding(
    bindingComponent,
    root,
    os[1] as AppCompatImageView,
    os[2] as AppCompatTextView,
    os[3] as AppCompatTextView
),
    OnClickListener.Listener {
    /**
     * Bits: 0x1 means the album changed, 0x2 means the callback changed and 0x4 means a full
     * invalidation. init replaces the starting -1 with 0x4.
     */
    var mDirtyFlags: Long = -1

    /** Root of the hierarchy. */
    val container: ConstraintLayout

    // Listener
    val mCallback22: OnClickListener

    override fun setCallback(callback: AlbumClickListener?) {
        this.callback = callback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(38)
        requestRebind()
    }

    override fun setAlbum(album: AlbumItem?) {
        this.album = album
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(2)
        requestRebind()
    }

    constructor(
        bindingComponent: DataBindingComponent?, view: View,
    ) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null))

    init {
        this.albumImage.setTag(null)
        // container is assigned here rather than at its declaration. The assignment must come
        // before the setTag call on the next line.
        container = os[0] as ConstraintLayout
        this.container.setTag(null)
        this.albumName.setTag(null)
        this.albumCount.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback22 = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun executeBindings() {
        var flags: Long = 0
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }
        val albumItem: AlbumItem? = album
        // 0x5 selects album or full-invalidation changes. A callback-only change (0x2) gives 0 and
        // leaves the views untouched.
        val albumDirtyFlags = flags and 0x5L
        var albumPhotoPath: String? = null
        var albumModel: Album? = null
        var albumTitle: String? = null
        if (albumDirtyFlags != 0L) {
            albumModel = albumItem?.album
            val galleryMediaList: List<Media>? = albumModel?.mediaList
            albumTitle = albumModel?.name
            // An album with an empty media list gives no first item, so the path stays null and
            // Glide receives a null model for the thumbnail.
            val mediaPhotoPath: Media? = if (galleryMediaList != null) {
                galleryMediaList.getOrNull(0)
            } else null
            if (mediaPhotoPath != null) {
                albumPhotoPath = mediaPhotoPath.path
            }
        }
        if (albumDirtyFlags != 0L) {
            val path: String? = albumPhotoPath
            val dimensionPixelSize =
                albumImage.resources.getDimensionPixelSize(R.dimen.color_box_item_margin_top)
            Glide.with(albumImage.context).load(path)
                .transform(CenterCrop(), RoundedCorners(dimensionPixelSize))
                .into(albumImage)
            albumName.text = albumTitle
            val mediaList = albumModel?.mediaList
            // A null or empty list shows "0". Otherwise the text is the list size, for example
            // three items shows "3".
            if (!mediaList.isNullOrEmpty()) {
                albumCount.setText(mediaList.size.toString())
            } else {
                albumCount.setText("0")
            }
        }
        // The listener is attached only on a full invalidation, which init triggers. Later album
        // or callback updates do not attach it again.
        if ((flags and 0x4L) != 0L) {
            this.container.setOnClickListener(this.mCallback22)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        obj: kotlin.Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    override fun setVariable(
        variableId: Int,
        obj: kotlin.Any?
    ): Boolean {
        val variableSet: Boolean
        if (2 == variableId) {
            setAlbum(obj as AlbumItem?)
            variableSet = true
        } else if (38 == variableId) {
            setCallback(obj as AlbumClickListener?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun _internalCallbackOnClick(sourceView: Int) {
        // Reads the callback and album at click time, so the latest setters apply. The click is
        // dropped if either is null. sourceView is not used.
        val callBack = this.callback
        val callbackAlbum = this.album
        if (callBack != null && callbackAlbum != null) {
            callBack.onAlbumClick(callbackAlbum.album)
        }
    }
}
