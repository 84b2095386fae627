package tasks

import selection.GalleryImage

/** Runs once the user gallery's photo list is shown: tells [target]. */
class ImageClickListener(private val target: GalleryImage?, private val kind: Int) : Runnable {
    override fun run() {
        target?.onClick()
    }
}
