package app.text.ui

import app.framework.utils.Event

class PositionXUpdater(private val fragment: TextSettingsFragment) : (Number) -> Unit {
    override fun invoke(p1: Number) {
        // The slider's Number is truncated to Int, so 12.9 becomes 12.
        val x = p1.toInt()
        val homeViewModel = fragment.textViewModelAccessor
        val i = homeViewModel.selectedTextId.value
        // Each check must pass in turn; if any value is null the text stays unchanged and no event
        // is sent.
        if (i != null) {
            val model = homeViewModel.texts[i]
            if (model != null) {
                val style = model.style
                if (style != null) {
                    val position = style.positioning
                    if (position != null) {
                        val positioning = position.copy(positionX = x)
                        val textModel = homeViewModel.texts[i]
                        if (textModel != null) {
                            val updatedTextStyle = textModel.style?.copy(positioning = positioning)
                            if (updatedTextStyle != null) {
                                homeViewModel.texts[i] = textModel.copy(style = updatedTextStyle)
                                // Sent only after the model is stored, pairing the text index with
                                // the new X.
                                homeViewModel.positionXChanged.i(Event(i to x))
                            }
                        }
                    }
                }
            }
        }
    }
}
