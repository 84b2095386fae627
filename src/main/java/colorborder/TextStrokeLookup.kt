/*
 * Loads the stroke of the text with the given id into the border selection, so the border tab
 * reflects that text; an unknown id leaves the selection as it is.
 */
package colorborder

import ai.prinolix.photoeditor.text.ui.editor.editortabs.color.border.ColorBorderFragment

internal class TextStrokeLookup(private val fragment: ColorBorderFragment) : Function1<String, Unit> {
    override fun invoke(id: String){
        val textModel = fragment.textViewModel.value.getTextModel(id)
        if(textModel != null){
            val mutableSelection = fragment.viewModel.mutableSelection
            val style = textModel.textStyle
            val stroke = style.stroke
            val border = BorderState(stroke.isApplied, stroke.color, stroke.size)
            mutableSelection.value = border
        }
    }
}
