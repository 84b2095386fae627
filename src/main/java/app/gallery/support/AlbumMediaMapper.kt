package app.gallery.support

import app.media.model.Album

/**
 * Extracts media list from an album object.
 */
object AlbumMediaMapper : (Any?) -> Any? {

  /**
   * Transforms an album object into its media list.
   * Returns empty list if input is null.
   *
   * @param album Album object to transform
   * @return List<DemoMediaUiModel> The album's media list
   */
  override fun invoke(album: Any?): Any {
    // A null input gives an empty list. A non-Album input throws ClassCastException.
    return (album as Album?)?.mediaList.orEmpty()
  }
}
