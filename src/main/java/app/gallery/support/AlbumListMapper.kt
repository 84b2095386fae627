package app.gallery.support

import ai.prinolix.photoeditor.home.gallery.ui.GalleryViewModel
import app.media.model.Album
import demo.media.AlbumUiModel

/**
 * Transforms raw album data into UI-ready album models.
 * Applies selection state and configures media item properties.
 *
 * @property viewModel Gallery state manager
 * @property selectedAlbumName Currently active album identifier
 */
class AlbumListMapper(
    private val viewModel: GalleryViewModel,
    private val selectedAlbumName: String
) : (Map<String, Album>) -> List<AlbumUiModel> {

  /**
   * Converts raw album data into UI model list.
   * Updates selection states and configures media item behavior.
   *
   * @param albumMap Raw album data indexed by name
   * @return List<AlbumUiModel> Formatted album data for UI
   */
  override fun invoke(albumMap: Map<String, Album>): List<AlbumUiModel> {
    // One model per entry, in the map's iteration order.
    return albumMap.map { entry ->
      val processedAlbum = entry.value.let {
        // selectionEnable follows selectableImages as it is when the mapping runs, not when it is
        // later changed.
        val updatedMediaList = it.mediaList.map { media ->
          media.copy(
            selectionEnable = viewModel.selectableImages
          )
        }.toMutableList()
        it.withMediaList(updatedMediaList)
      }

      // Selection matches on the map key, so at most one album is selected. If no key matches,
      // none is.
      AlbumUiModel(
        album = processedAlbum,
        isSelected = entry.key == selectedAlbumName
      )
    }
  }
}
