package colorbackground

import ai.prinolix.photoeditor.text.ui.editor.editortabs.color.background.ColorBackgroundFragment
import ai.prinolix.photoeditor.text.ui.model.Gradient
import ai.prinolix.photoeditor.text.ui.model.Gradient.Companion.copyGradient

/**
 * Looks up the text model for the given id in the TextViewModel and copies
 * its background gradient into the fragment's ColorBackgroundViewModel
 * mutableGradient.
 */
internal class TextGradientUpdateLambda(
    private val fragment: ColorBackgroundFragment
) : (String) -> Unit {
    /**
     * Does nothing when getTextModel returns null for the id, and mutableGradient then keeps its
     * previous value.
     */
    override fun invoke(selectedTextId: String) {
        val model = fragment.textViewModel.getTextModel(selectedTextId)
        model?.apply {
            fragment.viewModel.mutableGradient.postValue(
                textStyle.bgColor.copyGradient())
        }
    }
}
