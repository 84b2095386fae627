package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment

/**
 * Action when backdrop panel should be dismissed.
 *
 * @param fragment Instance of fragment.
 */
class BackdropDismissAction(private val fragment: BackdropFragment) : () -> Unit {
    /**
     * Delegates to the fragment. This action holds a strong reference to it.
     */
    override fun invoke() = fragment.dismiss()
}
