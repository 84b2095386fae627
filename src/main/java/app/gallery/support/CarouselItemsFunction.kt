package app.gallery.support

import demo.media.AlbumUiModel

/**
 * Mapping function that returns the stored list of album items.
 *
 * @property carouselItems List of AlbumUiModel items to be returned
 */
class CarouselItemsFunction(private val carouselItems: List<AlbumUiModel>) :
  (List<AlbumUiModel>) -> List<AlbumUiModel> {

  /**
   * Maps input to the stored carousel items.
   *
   * @param input Original input list (ignored)
   * @return List of carousel items
   */
  override fun invoke(input: List<AlbumUiModel>): List<AlbumUiModel> {
    // The input is ignored. Used with Resource.map to replace the data while keeping the wrapper's
    // state.
    return carouselItems
  }
}
