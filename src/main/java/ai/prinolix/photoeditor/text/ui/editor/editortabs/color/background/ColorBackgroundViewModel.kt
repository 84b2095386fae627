/*
 * Holds the state of the background colour tab: the current Gradient and the two lists of solid
 * and gradient items, each exposed as read-only LiveData next to its mutable holder. Both load
 * functions build their list with a leading "none" entry, followed by whatever the loader returns
 * for the background category. markSelectedGradient takes one of those lists and returns a copy in
 * which the item whose colours match a Gradient is flagged. onColorItemSelected turns a tapped
 * item into the Gradient value, falling back to a transparent pair.
 */
package ai.prinolix.photoeditor.text.ui.editor.editortabs.color.background

import ai.prinolix.photoeditor.text.ui.model.Gradient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import category.ColorCategory
import app.text.assets.GradientListLoader
import app.text.assets.SolidListLoader
import model.metadata.GradientMetadata
import com.velvenia.pictroEdit.R
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.filter.metadata.NoneBoxMetadata
import kotlin.text.equals

internal class ColorBackgroundViewModel constructor(
    private val solidRepository: SolidListLoader,
    private val gradientRepository: GradientListLoader
) : ViewModel() {

    val mutableGradient = MutableLiveData<Gradient>()
    val gradient: LiveData<Gradient> = mutableGradient

    val mutableSolidItems = MutableLiveData<List<FeatureItem>>()
    val solidItems: LiveData<List<FeatureItem>> = mutableSolidItems

    val mutableGradientItems = MutableLiveData<List<FeatureItem>>()
    val gradientItems: LiveData<List<FeatureItem>> = mutableGradientItems

    fun onColorItemSelected(item: FeatureItem) {
        if (item.type == EffectItemType.ImageBox) {
            // An ImageBox item without GradientMetadata returns early without posting, so gradient
            // keeps its previous value.
            val gradient = (item.effectElement.metadata as? GradientMetadata)?.gradient ?: return
            mutableGradient.value = Gradient(gradient.startColor, gradient.endColor)
        } else {
            // Every other type, the NoneBox entry included, posts the same fully transparent
            // colour (alpha 00) for both ends, which leaves no visible background.
            mutableGradient.value = Gradient("#00FFFFFF", "#00FFFFFF")
        }
    }

    /**
     * Index 0 of the result is always the NoneBox entry, followed by the loader's items in the
     * order it returns them.
     */
    suspend fun loadBackgroundSolids(): ArrayList<FeatureItem> {
        val category = "BackgroundSolid"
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

        val listItems = arrayListOf(itemNone)
        val loadedSolidColors = solidRepository.loadSolids(ColorCategory.BackgroundSolid)
        listItems.addAll(loadedSolidColors)
        return listItems
    }

    /**
     * Built the same way as loadBackgroundSolids, but the items come from the gradient loader.
     */
    suspend fun loadBackgroundGradients(): ArrayList<FeatureItem> {
        val category = "BackgroundGradient"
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

        val listItems = arrayListOf(itemNone)
        val loadedGradientColors = gradientRepository.loadGradients(ColorCategory.BackgroundGradient)
        listItems.addAll(loadedGradientColors)
        return listItems
    }

    /**
     * Never changes the items passed in; it returns a new list of copies with isSelected set.
     */
    fun markSelectedGradient(
        selectedGradient: Gradient,
        gradientList: List<FeatureItem>
    ): ArrayList<FeatureItem> {
        // Both ends must match, ignoring case, so "#FF00aa" matches "#ff00AA"; items without
        // GradientMetadata, such as the none entry, give null here and so do not match a non-null
        // colour.
        val isMatch: (FeatureItem) -> Boolean = {
            (it.effectElement.metadata as? GradientMetadata)?.gradient?.startColor
                .equals(selectedGradient.startColor, ignoreCase = true)
                    && (it.effectElement.metadata as? GradientMetadata)?.gradient?.endColor
                .equals(selectedGradient.endColor, ignoreCase = true)
        }

        if (gradientList.any(isMatch)) {
            // If several items share the same colour pair, only the first is marked.
            val selectedItem = gradientList.first { isMatch(it) }
            return ArrayList(gradientList.map {
                if (it != selectedItem)
                    it.copy(isSelected = false)
                else
                    it.copy(isSelected = true)
            })
        } else {
            // With no match, the NoneBox entry becomes selected and everything else is cleared,
            // e.g. after the transparent pair from onColorItemSelected when no list item carries
            // it.
            return ArrayList(gradientList.map {
                if (it.type != EffectItemType.NoneBox)
                    it.copy(isSelected = false)
                else
                    it.copy(isSelected = true)
            })
        }
    }
}
