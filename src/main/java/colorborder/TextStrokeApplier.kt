/*
 * Applies a chosen border to the selected text in two independent parts. A coroutine on the IO
 * dispatcher recomputes which color items are marked selected, based on the view model's stored
 * selection, and posts the new list. Meanwhile, on the calling thread, the border becomes a Stroke
 * that replaces the style of the selected text model and is announced through strokeChange. The
 * two parts are not ordered against each other.
 */
package colorborder

import ai.prinolix.photoeditor.text.ui.editor.editortabs.color.border.ColorBorderFragment
import ai.prinolix.photoeditor.text.ui.model.Stroke
import android.util.Log
import app.feature.effect.EffectItemType
import ai.prinolix.photoeditor.text.ui.model.TextModel.Companion.withStyle
import app.framework.utils.Event
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.metadata.GradientMetadata

internal class TextStrokeApplier(private val fragment: ColorBorderFragment)
    : Function1<BorderState, Unit> {
    override fun invoke(border: BorderState){
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            Log.d("ColorBorderViewModel", "setStrokeList()")
            // Reads the stored selection, not the border argument; with none stored, the list is
            // left unmarked.
            val selection = viewModel.mutableSelection.value ?: return@launch
            // Falls back to loading the colors when no list has been loaded yet.
            val items = viewModel.items.value ?: viewModel.loadBorderColors()
            // Marks the item whose gradient colors match the current border color
            val updated = items.map { item ->
                if (!selection.isEnabled && item.type == EffectItemType.NoneBox) {
                    item.copy(isSelected = true)
                } else if (selection.isEnabled) {
                    val startColor = (item.effectElement.metadata as? GradientMetadata)?.gradient?.startColor
                    // Only items whose start and end colors both equal the border color, ignoring
                    // case, are marked; #FF0000 matches an item running from #ff0000 to #ff0000
                    // but not one ending in #00ff00.
                    if (startColor.equals(selection.color, true)) {
                        val endColor = (item.effectElement.metadata as? GradientMetadata)?.gradient?.endColor
                        if (endColor.equals(selection.color, true)) {
                            item.copy(isSelected = true)
                        } else {
                            item.copy(isSelected = false)
                        }
                    } else {
                        item.copy(isSelected = false)
                    }
                } else {
                    item.copy(isSelected = false)
                }
            }
            // postValue is used because this runs off the main thread.
            viewModel.mutableItems.postValue(updated)
        }
        val textViewModel = fragment.textViewModel.value
        val selectedTextId = textViewModel.selectedTextId.value
        if(selectedTextId != null){
            val stroke = Stroke(size = border.width, color = border.color, isApplied = border.isEnabled)
            val map = textViewModel.textModels
            val textModel = map.get(selectedTextId)
            if(textModel != null){
                val textStyle = textModel.textStyle
                if(textStyle != null){
                    val stroke2 = textStyle.copy(stroke = stroke)
                    val textModel2 = map.get(selectedTextId)
                    if(textModel2 != null){
                        map.put(selectedTextId, textModel2.withStyle(stroke2))
                        textViewModel.strokeChange.value = Event(Pair(selectedTextId, stroke))
                    }
                }
            }
        }
    }
}
