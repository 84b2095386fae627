package selection

/** Told when the user gallery's list of photos has been shown. */
interface GalleryImage {
    fun onClick()
}
