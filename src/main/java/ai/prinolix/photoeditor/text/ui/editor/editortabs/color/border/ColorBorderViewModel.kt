/*
 * Keeps the border tab's list of colour items and its current BorderState, both exposed as
 * read-only LiveData over public mutable holders. loadBorderColors builds that list with a NoneBox
 * entry first, followed by the loader's BorderColor solids.
 */
package ai.prinolix.photoeditor.text.ui.editor.editortabs.color.border

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import category.ColorCategory
import app.text.assets.SolidListLoader
import colorborder.BorderState
import com.velvenia.pictroEdit.R
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.filter.metadata.NoneBoxMetadata

class ColorBorderViewModel constructor(
    private val repository: SolidListLoader
) : ViewModel() {

    val mutableItems = MutableLiveData<List<FeatureItem>>()
    val items: LiveData<List<FeatureItem>> = mutableItems

    /**
     * This is the value the fragment's TextStrokeApplier observes to restyle the text.
     */
    val mutableSelection = MutableLiveData<BorderState>()
    val selection: LiveData<BorderState> = mutableSelection

    /**
     * Suspends while the loader fetches; it returns a fresh list and does not post it to
     * mutableItems itself.
     */
    suspend fun loadBorderColors(): ArrayList<FeatureItem> {
        val category = "BorderColor"
        val tag = "None"
        val itemNone = FeatureItem(
            type = EffectItemType.NoneBox,
            effectElement = FeatureEffect(
                parentTag = category,
                tag = tag,
                name = "color",
                metadata = NoneBoxMetadata(
                    thumb = R.drawable.ic_slash
                )
            ),
            isSelected = false
        )
        // The none entry is placed first so it always sits at position 0, ahead of the loaded
        // colours.
        val listItems = arrayListOf(itemNone)
        val loadedColors = repository.loadSolids(ColorCategory.BorderColor)
        listItems.addAll(loadedColors)
        return listItems
    }

    companion object
}
