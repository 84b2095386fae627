/*
 * Shows font categories and fonts in two lists and links the picker state in FontsViewModel to the
 * selected text in the shared TextViewModel. Adapters are built in onViewCreated. onResume then
 * registers observers once per view: the two lists feed the adapters, selecting a text copies its
 * font into selectedFont, and a selected font whose file exists is written back into that text's
 * style. Taps run the two select functions on the view model's scope, and they update the LiveData
 * these observers watch.
 */
package app.fonts

import ai.prinolix.photoeditor.text.ui.TextViewModel
import ai.prinolix.photoeditor.text.ui.editor.editortabs.fonts.FontsViewModel
import ai.prinolix.photoeditor.text.ui.model.Font
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import app.databinding5.FontListBindingBase
import app.fonts2.FontAdapter
import ai.prinolix.photoeditor.text.ui.model.TextModel.Companion.withStyle
import font.picker.FontCat as FontCategory
import font.picker.FontItem
import textstyles.BaseFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.framework.utils.Event

@AndroidEntryPoint
class FontsFragment : BaseFragment() {

    // Shared with the editor host three fragment levels up.
    private val textViewModel: TextViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment().requireParentFragment() })
    /**
     * Scoped to this fragment itself, unlike textViewModel.
     */
    private val fontsViewModel: FontsViewModel by viewModels()

    private lateinit var fontCategoryAdapter: FontAdapter
    private lateinit var fontsListAdapter: FontAdapter

    /**
     * Set only between onCreateView and onDestroyView and null outside that window, which is why
     * onViewCreated uses a safe call.
     */
    private var binding: FontListBindingBase? = null

    /**
     * Stops duplicate observers being added each time the fragment resumes. It is reset in
     * onDestroyView so that a new view gets fresh observers bound to its own viewLifecycleOwner.
     */
    private var observersAdded = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: FontListBindingBase = FontListBindingBase.inflate(
            layoutInflater,
            container,
            false
        )
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        this.binding = null
        observersAdded = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        Log.d("FontsFragment", "onResume: ")
        if (observersAdded) return
        observersAdded = true
        textViewModel.selectedTextId.observe(viewLifecycleOwner) { textId ->
            val fonts1 = textViewModel.getTextModel(textId)
            if (fonts1 != null) {
                val textModel = fonts1.textStyle.font
                fontsViewModel.selectedFont.value = Font(
                    textModel.categoryId,
                    textModel.category,
                    textModel.fontId,
                    textModel.font,
                    textModel.sampleText
                )
            }

        }

        // onViewCreated runs before onResume, so both lateinit adapters are assigned before any
        // submitList call here.
        fontsViewModel.fontCategoriesLive.observe(viewLifecycleOwner) { fontCategoryList ->
            fontCategoryAdapter.submitList(fontCategoryList)
        }

        fontsViewModel.fontItemsLive.observe(viewLifecycleOwner) { fontsList ->
            fontsListAdapter.submitList(fontsList)
        }

        fontsViewModel.selectedFontLive.observe(viewLifecycleOwner) { font ->
            fontsViewModel.viewModelScope.launch(Dispatchers.Default) {
                updateFontData(fontsViewModel)
            }
            val value = textViewModel
            // A font is applied only if a file exists at the path in font.font. Otherwise the text
            // model stays unchanged and no fontChange event fires.
            if (File(font.font).exists()) {
                value.selectedTextId.value?.let { id ->
                    val currentTextModel = value.textModels[id]
                    val textStyle = currentTextModel?.textStyle
                    if (textStyle != null) {
                        val updatedStyle = textStyle.copy(font = font)
                        // The stored model is replaced through withStyle rather than edited in
                        // place, and fontChange then carries the text id paired with the new font.
                        value.textModels[id] = currentTextModel.withStyle(updatedStyle)
                        value.fontChange.value = Event(Pair(id, font))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each callback casts the clicked item to the type it expects, so each adapter must hold
        // only that type. The work runs on viewModelScope, whose default Main dispatcher lets the
        // handlers set LiveData values directly.
        fontCategoryAdapter = FontAdapter {
            fontsViewModel.viewModelScope.launch {
                onCategorySelectCoroutine(
                    fontsViewModel,
                    it as FontCategory
                )
            }
        }

        fontsListAdapter = FontAdapter {
            fontsViewModel.viewModelScope.launch {
                onFontSelectCoroutine(fontsViewModel, it as FontItem)
            }
        }

        binding?.apply {
            categoryList.apply {
                adapter = fontCategoryAdapter
                addItemDecoration(StickerItemSpacing())
            }
            fontList.adapter = fontsListAdapter
        }
    }

    companion object
}
