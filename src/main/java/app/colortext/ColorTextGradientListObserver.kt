/*
 * Forwards every gradient item list it is called with to the fragment's gradient adapter through
 * submitList.
 */
package app.colortext

import ai.prinolix.photoeditor.text.ui.editor.editortabs.color.text.ColorTextFragment
import app.feature.effect.FeatureItem

class ColorTextGradientListObserver(private val fragment: ColorTextFragment) :
    (List<FeatureItem>) -> Unit {
    override fun invoke(gradients: List<FeatureItem>) {
        fragment.gradientAdapter.submitList(gradients)
    }
}
