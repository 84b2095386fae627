/*
 * Builds the navigation directions that lead from the preview screen to the premium screen.
 */
package preview

import androidx.navigation.NavDirections

class PreviewFragmentDirections private constructor() {
    companion object {
        fun actionPreviewToPremium(origin: String): NavDirections = ActionPreviewToPremium(origin)
    }
}
