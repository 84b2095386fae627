package app.gallery.support

import app.media.model.Album
import app.media.model.Media

/**
 * Extracts media list from an album object.
 */
object AlbumMediaMapper : (Album?) -> List<Media> {

  /**
   * Transforms an album object into its media list.
   * Returns empty list if input is null.
   *
   * @param album Album object to transform
   * @return List<DemoMediaUiModel> The album's media list
   */
  override fun invoke(album: Album?): List<Media> {
    // A null input gives an empty list.
    return album?.mediaList.orEmpty()
  }
}
