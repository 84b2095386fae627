/*
 * Copies the text colour of the text model with the given id into the view model's gradient,
 * leaving it unchanged when no model with that id exists.
 */
package app.colortext

import ai.prinolix.photoeditor.text.ui.editor.editortabs.color.text.ColorTextFragment
import ai.prinolix.photoeditor.text.ui.model.Gradient.Companion.copyGradient

class ColorTextGradientUpdater(private val fragment: ColorTextFragment) : (String) -> Unit {
    override fun invoke(textId: String) {
        fragment.textViewModel.value.getTextModel(textId)?.let {
            fragment.viewModel.mutableGradient.value =
                it.textStyle.textColor.copyGradient()
        }
    }
}
