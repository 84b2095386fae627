package app.gallery.support

import app.slider.Resource
import demo.media.AlbumUiModel

/**
 * Maps collection states to user-friendly error messages. Handles error states and empty results
 * with appropriate messaging.
 */
object ErrorMessageMapper : (Resource<List<AlbumUiModel>>) -> String? {

  /**
   * Transforms collection state into error message if applicable.
   * Returns null for successful non-empty collections.
   */
  override fun invoke(collection: Resource<List<AlbumUiModel>>): String? =
    when {
      collection is Resource.Error -> collection.message
      // An empty success counts as an error and gets a message. Loading and non-empty success give
      // null.
      collection is Resource.Success && collection.data.isEmpty() -> "No media files found"
      else -> null
    }
}
