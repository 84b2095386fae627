/*
 * Loads the font categories and their fonts from files under basePath once, and caches the fonts
 * by category id. It exposes the category list, a category's font items and the selected font as
 * LiveData. On its first call, loadFonts reads every category and font typeface from disk. On each
 * call it marks the default font's category and returns that category's fonts. updateFontItems,
 * also reached through fetchFonts, takes such a list and flags the item that matches the selected
 * font, which callers must set through selectedFont beforehand. While no font is selected, nothing
 * is posted.
 */
package ai.prinolix.photoeditor.text.ui.editor.editortabs.fonts

import ai.prinolix.photoeditor.text.data.model.FontCategory
import ai.prinolix.photoeditor.text.data.model.FontItem
import ai.prinolix.photoeditor.text.ui.model.Font
import android.graphics.Typeface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.text.assets.FontListLoader
import font.picker.FontCat as FontCategory2
import font.picker.FontItem as FontItem2

class FontsViewModel(
    private val fontRepository: FontListLoader,
    private val basePath: String,
) : ViewModel() {

    /**
     * Holds the chosen font; updateFontItems reads its value and returns early while it is unset.
     */
    private val _selectedFont = MutableLiveData<Font>()
    val selectedFontLive: MutableLiveData<Font> = _selectedFont

    private val _fontCategories = MutableLiveData<List<FontCategory2>>()
    val fontCategoriesLive: MutableLiveData<List<FontCategory2>> = _fontCategories

    private val _fontItems = MutableLiveData<List<FontItem2>>()
    val fontItemsLive: MutableLiveData<List<FontItem2>> = _fontItems

    /**
     * Caches font items by category id and is filled once by loadFonts; while it is empty, the
     * next loadFonts call asks the loader for the categories again.
     */
    private var _fontsByCategory: Map<String, List<FontItem2>> = emptyMap()

    // Marks the item matching the selected font and clears the selection of the others
    fun updateFontItems(fontItems: List<FontItem2>) {
        val font = _selectedFont.value ?: return
        // Only items whose flag must change are copied, and the rest are passed on unchanged. For
        // example, with the selected font in category "a" with id 3, an unselected a/3 becomes
        // selected, a selected a/5 becomes unselected, and an unselected a/5 stays the same
        // object.
        _fontItems.postValue(
            fontItems.map { item ->
                if (!item.isSelected && item.categoryId == font.categoryId && item.fontId == font.fontId) {
                    item.copy(isSelected = true)
                } else if (item.isSelected && (item.categoryId != font.categoryId || item.fontId != font.fontId)) {
                    item.copy(isSelected = false)
                } else {
                    item
                }
            }
        )
    }

    /** The state under the names the font tab's handlers use. */
    val selectedFont: MutableLiveData<Font> get() = _selectedFont
    val fontCategories: MutableLiveData<List<FontCategory2>> get() = _fontCategories
    val fontsByCategory: Map<String, List<FontItem2>> get() = _fontsByCategory

    /** Shows a category's fonts, the selected font marked. */
    fun fetchFonts(fontItems: List<FontItem2>) = updateFontItems(fontItems)

    suspend fun loadFonts(defaultFont: Font): List<FontItem2>? {

        // Starts from the categories already posted; they are rebuilt only when the cache below is
        // empty.
        var fontCategories = _fontCategories.value.orEmpty()
        if (_fontsByCategory.isEmpty()) {
            val fontCategoriesData = fontRepository.loadFontCategories(null)

            val mutableFontsByCategory: MutableMap<String, List<FontItem2>> = mutableMapOf()
            fontCategories =
                fontCategoriesData.mapIndexed { index: Int, fontCategory: FontCategory ->
                    val samplesFontTypeface = Typeface.createFromFile(
                        "$basePath/text/Fonts/${fontCategory.category}/${fontCategory.sampleFont}"
                    )
                    // The first category is marked here, but the post below replaces every flag
                    // with a match against the default font's category.
                    FontCategory2(
                        categoryId = fontCategory.categoryId,
                        category = fontCategory.category,
                        sampleText = fontCategory.sampleText,
                        typeface = samplesFontTypeface,
                        isSelected = index == 0
                    ).also {
                        mutableFontsByCategory[fontCategory.categoryId] =
                            fontCategory.fontItems.map { font: FontItem ->
                                val typeface = Typeface.createFromFile(
                                    "$basePath${"/text/Fonts/"}${fontCategory.category}/${font.fontName}"
                                )
                                FontItem2(
                                    categoryId = fontCategory.categoryId,
                                    fontId = font.fontId,
                                    typeface = typeface,
                                    fontPath = "$basePath${"/text/Fonts/"}${fontCategory.category}/${font.fontName}",
                                    sampleText = font.sampleText,
                                    isSelected = false
                                )
                            }
                    }
                }
            // The map is assigned only after all categories are built, so if building fails
            // partway the cache stays empty and the next call starts over.
            _fontsByCategory = mutableFontsByCategory
        }
        // Marks each category whose id equals defaultFont.categoryId; if no category matches, none
        // is marked.
        _fontCategories.postValue(
            fontCategories.map { item ->
                item.copy(isSelected = item.categoryId == defaultFont.categoryId)
            }
        )
        // Null when the default font's category id has no entry in the cache.
        return _fontsByCategory[defaultFont.categoryId]
    }
}
