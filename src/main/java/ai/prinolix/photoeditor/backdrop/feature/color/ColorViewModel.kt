/*
 * Builds the colour choices for the backdrop colour picker and tracks which one is chosen.
 * getColorList must run first: in a coroutine it fills featureItemsLive with a pre-selected None
 * entry, up to six colours sampled from the current edited bitmap, then the bundled gradient
 * colours. onItemSelected then rewrites that same list so only the chosen entry is marked
 * selected, and publishes the choice through selectedItemLive. dominantColors supplies the sampled
 * colours by coarsening a downscaled copy of the image.
 */
package ai.prinolix.photoeditor.backdrop.feature.color

import ai.prinolix.photoeditor.domain.models.Gradient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.editing.session.EditingResult
import app.editing.session.EditingSession
import app.editor.items.SelectionAdapter
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import editor.effects.data.EffectAssetDataSource
import app.framework.utils.Event
import android.graphics.Bitmap
import app.filter.metadata.NoneBoxMetadata
import ai.prinolix.photoeditor.domain.models.GradientEffectItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.velvenia.pictroEdit.R
import model.metadata.GradientMetadata

class ColorViewModel constructor(
    private val editingSession: EditingSession,
    private val effectRepository: EffectAssetDataSource,
) : ViewModel(), SelectionAdapter.SelectionListener {

    /**
     * Null until the coroutine in getColorList finishes, so a selection made before then leaves
     * the list untouched.
     */
    private val _featureItemsLive = MutableLiveData<List<FeatureItem>>()
    val featureItemsLive: LiveData<List<FeatureItem>> = _featureItemsLive

    private val _selectedItem = MutableLiveData<Event<FeatureItem>>()
    val selectedItemLive: LiveData<Event<FeatureItem>> = _selectedItem

    private suspend fun loadFeatureItems(): List<FeatureItem> {
        val featureItems = ArrayList<FeatureItem>()

        // The None entry comes first and starts selected, so the list opens with no colour
        // applied.
        featureItems.add(
            FeatureItem(
                EffectItemType.NoneBox, FeatureEffect(
                    "color",
                    "backdrop",
                    "None",
                    NoneBoxMetadata(R.drawable.ic_slash)
                ),
                isSelected = true
            )
        )

        // extracting up to 6 colors from the image as suggestions.
        when (val imageResult = editingSession.state) {
            is EditingResult.Bitmap2 -> {
                val allTags = dominantColors(imageResult.bitmap)
                // At most six; a 32 x 32 sample always yields at least one colour, so this list is
                // never empty.
                val topTags = allTags.take(6)

                val suggestions = topTags.mapIndexed { index, pair ->
                    val color = "#" + Integer.toHexString(pair)
                    // Only the last suggestion gets EdgeImageBox, whatever the count, e.g. index 3
                    // when four colours were found.
                    val itemType =
                        if (index == topTags.size - 1) EffectItemType.EdgeImageBox else EffectItemType.ImageBox
                    // Start and end of the gradient are the same colour, which gives a solid fill.
                    FeatureItem(
                        itemType,
                        FeatureEffect(
                            "backdrop", "color", "color",
                            GradientMetadata(Gradient(color, color))
                        ),
                        isSelected = false
                    )
                }
                featureItems.addAll(suggestions)
            }
            else -> {}
        }

        val filterItems = effectRepository.load("color")
            .map {
                // Every element loaded under "color" must be a GradientEffectItem; any other type
                // makes this cast throw and the whole load fail.
                val element = it as GradientEffectItem
                featureItems.add(
                    FeatureItem(
                        EffectItemType.ImageBox, FeatureEffect(
                            "backdrop", "color", "color",
                            GradientMetadata(element.gradient)
                        )
                    )
                )
            }

        return featureItems

    }

    override fun onItemSelected(featureItem: FeatureItem) {
        // Items equal to featureItem become selected and every other item is cleared; if the list
        // is still null, it stays null.
        _featureItemsLive.value = _featureItemsLive.value?.map { item ->
            when {
                item == featureItem -> featureItem.copy(isSelected = true)
                else                -> item.copy(isSelected = false)
            }
        }
        _selectedItem.value = Event(featureItem)
    }

    /** Loads the colour list (None, the image's own colours, then the bundled colours). */
    fun getColorList() {
        // viewModelScope dispatches on the main thread, so setting value directly is allowed, and
        // the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch { _featureItemsLive.value = loadFeatureItems() }
    }
}

/**
 * The colours that cover most of [bitmap] (its pixels on a 32 x 32 grid, 4 bits a channel), the
 * most frequent first.
 */
private fun dominantColors(bitmap: Bitmap): List<Int> {
    // Filtered scaling to 1024 pixels blends neighbouring pixels and keeps the counting cost fixed
    // whatever the image size.
    val small = Bitmap.createScaledBitmap(bitmap, 32, 32, true)
    val pixels = IntArray(32 * 32).also { small.getPixels(it, 0, 32, 0, 0, 32, 32) }
    // Masking keeps the top four bits of each RGB channel and forces full alpha, so near shades
    // share a key, e.g. 0xFF3A7BC2 and 0xFF3F70CF both become 0xFF3070C0; keys are then ordered by
    // pixel count.
    return pixels.toList().groupingBy { it and 0xF0F0F0 or 0xFF000000.toInt() }.eachCount()
        .entries.sortedByDescending { it.value }.map { it.key }
}
