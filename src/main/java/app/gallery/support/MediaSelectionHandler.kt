package app.gallery.support

import ai.prinolix.photoeditor.home.gallery.ui.ExtendedGalleryFragment
import androidx.core.net.toUri
import app.download2.DownloadRequest
import app.slider.getData
import app.slider.map
import demo.media.DemoMediaUiModel

/**
 * Handles the selection of a media item in the gallery and updates the view model state.
 *
 * Key responsibilities:
 * - Clear the selection flag of the media in every album
 * - Store the selected media as the current image
 * - Update the selection and state of the listed images
 * - Request the download of an item that is not available yet
 *
 * @property fragment ExtendedGalleryFragment whose view model is updated
 */
class MediaSelectionHandler(
        private val fragment: ExtendedGalleryFragment
) : (DemoMediaUiModel) -> Unit {

    /**
     * Processes media selection and updates the UI state accordingly.
     *
     * State handling:
     * - 1: Shows the image unless images are selectable, sets the loading flag, marks the item selected
     * - 2: Clears the loading flag
     * - 3: Clears the loading flag, sets the item state to 2, requests the download
     */
    override fun invoke(selectedMedia: DemoMediaUiModel) {
        // Inside this block unqualified names resolve against the fragment's view model.
        fragment.viewModel.apply {
            // Cache current state of media groups
            val currentGroups = imageGroups.value?.getData()

            // Reset selection states for all items
            val cleanedGroups = currentGroups?.map { album ->
                val cleanedMediaList = album
                        .album
                        .mediaList
                        .map { it.copy(selected = false) }
                        .toMutableList()
                // Every media in every album gets selected = false, so no album keeps an earlier
                // selection.
                album.copy(
                        album = album.album.withMediaList(cleanedMediaList)
                )
            }

            // Update ViewPager data with cleaned groups
            cleanedGroups?.let {
                // The mapper ignores its input, so the wrapper of imageGroups is kept and only its
                // data is swapped for the cleaned groups. Nothing is published while imageGroups
                // has no value.
                imageGroupsResult.value = imageGroups.value?.map(CarouselItemsFunction(it))
            }

            // Update current selection and reset selected item
            selectedItem = null;
            // Set for every state, including states no branch below handles.
            currentImage = selectedMedia

            // Any state other than 1, 2 or 3 changes nothing beyond the reset above.
            when(selectedMedia.state) {
                // Show the image and mark the item as the selected one
                1 -> {
                    // The image is shown only when images are not selectable and a local uri
                    // exists. The loading flag is set either way.
                    if (!selectableImages) {
                        selectedMedia.localMediaUri?.let {
                            emitUri(it.toUri())
                        }
                    }
                    isLoading.value = true
                    images.value =
                            images.value?.map { item ->
                                if (item.id == selectedMedia.id) {
                                    // Every item whose id matches is selected, and all others are
                                    // cleared.
                                    item.copy(isSelected = true)
                                } else {
                                    item.copy(isSelected = false)
                                }
                            }
                }
                2 -> {
                    isLoading.value = false
                }
                // Update the item state and request its download
                3 -> {
                    isLoading.value = false
                    images.value =
                            images.value?.map { item ->
                                if (item.id == selectedMedia.id) {
                                    // The tapped item keeps its isSelected value. State 2 means a
                                    // later tap only clears the loading flag.
                                    item.copy(state = 2)
                                } else {
                                    item.copy(isSelected = false)
                                }
                            }
                    // Initiate download for the selected item
                    val path =
                            localAssetFactory.resolve(selectedMedia.localMediaDir, selectedMedia.asset)
                    val request =
                            DownloadRequest(
                                    data = selectedMedia,
                                    remotePath = selectedMedia.mediaUrl,
                                    localAsset = path
                            )
                    // Enqueued after the list already shows state 2 for the item.
                    downloadManager.download(request)
                }
            }
        }
    }
}
