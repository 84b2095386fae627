/*
 * Loading, error and success states; only success carries the image path.
 */
package ai.prinolix.custom.ui.preview

sealed class PreviewState {
    object Loading : PreviewState()
    class Error(e: Exception) : PreviewState()
    class Success(val imagePath: String) : PreviewState()
}
