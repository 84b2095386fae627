package app.gallery.support

import demo.media.AlbumUiModel

/**
 * Utility class for transforming gallery items.
 * Acts as a simple mapping function that returns predefined gallery items regardless of input.
 *
 * @property galleryItems List of AlbumUiModel items to be returned
 */
class GalleryItemsFunction(private val galleryItems: List<AlbumUiModel>) :
  (List<AlbumUiModel>) -> List<AlbumUiModel> {

  /**
   * Transforms any input list into a predefined list of gallery items.
   *
   * @param input Input list (ignored in this implementation)
   * @return List of predefined gallery items
   */
  override fun invoke(input: List<AlbumUiModel>): List<AlbumUiModel> {
    // The input is ignored, and each call returns the same list instance.
    return galleryItems
  }
}
