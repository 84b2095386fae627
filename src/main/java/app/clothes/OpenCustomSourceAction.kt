/*
 * Asks the fragment's shared view model to open a custom source of the configured type for the
 * "clothes" feature.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import ai.prinolix.photoeditor.framework.ui.CustomSourceType

class OpenCustomSourceAction(
    private val fragment: ClothesFragment,
    private val sourceType: CustomSourceType
) : Function0<Unit> {
    override fun invoke() {
        fragment.sharedViewModel
            .postCustomSource("clothes", sourceType)
    }
}
