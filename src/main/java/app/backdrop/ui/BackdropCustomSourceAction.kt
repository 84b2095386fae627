/*
 * Invoked as a plain function, it forwards the chosen custom source type to the shared editor view
 * model, tagged "backdrop".
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import ai.prinolix.photoeditor.framework.ui.CustomSourceType

class BackdropCustomSourceAction(
    private val fragment: BackdropFragment,
    private val sourceType: CustomSourceType
) : () -> Unit {

    override fun invoke() {
        fragment.editorSharedViewModel.postCustomSource("backdrop", sourceType)
    }
}
