/*
 * Takes an untyped list, casts it to a FeatureItem list without checking its elements, and submits
 * it to the fragment's solid adapter.
 */
package colorbackground

import ai.prinolix.photoeditor.text.ui.editor.editortabs.color.background.ColorBackgroundFragment
import app.feature.effect.FeatureItem

internal class SolidListObserver(
    private val fragment: ColorBackgroundFragment
) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        @Suppress("UNCHECKED_CAST")
        fragment.solidAdapter.submitList(list as List<FeatureItem>)
    }
}
