package app.share.save

import ai.prinolix.photoeditor.feature.save.ShareFragment

/**
 * Launches the fragment's activity result launcher with the given input.
 */
class ShareTextHandler(
    private val fragment: ShareFragment
) : (String) -> Unit {

    /**
     * The path string is passed straight through as the launcher's input.
     */
    override fun invoke(path: String) {
        fragment.activityResultLauncher.launch(path)
    }
}
