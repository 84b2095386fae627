package selection

import app.album.Media

/** Receives the photo picked in the user gallery. */
interface MediaSelectionListener {
    fun onMediaSelected(selected: Media)
}
