package ai.prinolix.photoeditor.text.ui.editor.editortabs.color.border

import app.editor.items.SelectionAdapter
import ai.prinolix.photoeditor.text.ui.TextViewModel
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import colorborder.BorderState
import colorborder.HiltColorBorderFragment
import colorfeature.ColorItemDecoration
import colormetadata.SolidMetadata
import dagger.hilt.android.AndroidEntryPoint
import databinding.ColorBorderBinding
import app.feature.effect.FeatureItem
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class ColorBorderFragment : HiltColorBorderFragment() {

    private var binding: ColorBorderBinding? = null

    private val viewModel by viewModels<ColorBorderViewModel>()

    /**
     * This shares the TextViewModel of the fragment five levels up. If the fragment is nested less
     * deeply, requireParentFragment throws.
     */
    private val textViewModel by viewModels<TextViewModel>({
        requireParentFragment().requireParentFragment()
            .requireParentFragment().requireParentFragment()
            .requireParentFragment()
    })

    private lateinit var colorAdapter: SelectionAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ColorBorderBinding.inflate(layoutInflater, container, false)
            .also { binding = it }
            .apply {
                colorBorderViewModel = viewModel
                lifecycleOwner = viewLifecycleOwner
            }.root
    }

    override fun onDestroyView() {
        // Dropping the binding here stops the fragment from holding the destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Changing the selected text reloads the border colors. Item or selection updates restyle
        // the list or the text.
        textViewModel.selectedTextId.observe(viewLifecycleOwner, ::updateTextStroke)
        viewModel.items.observe(viewLifecycleOwner, ::updateColors)
        viewModel.selection.observe(viewLifecycleOwner, ::applyTextStrokeToSelectedTextView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps on items without SolidMetadata, such as the None entry, do nothing.
        colorAdapter = SelectionAdapter { item ->
            val metadata = item.effectElement.metadata as? SolidMetadata ?: return@SelectionAdapter
            applyTextStrokeToSelectedTextView(BorderState.ColorBorder(metadata.color))
        }
        binding?.colorList?.run {
            adapter = colorAdapter
            addItemDecoration(ColorItemDecoration())
        }
    }

    /**
     * Reload the border color list when the selected text is changed.
     *
     * @param id id of selected text
     */
    private fun updateTextStroke(id: Any?) {
        // The coroutine is cancelled when the view is destroyed. colorAdapter is already set
        // because onViewCreated runs before onResume.
        viewLifecycleOwner.lifecycleScope.launch {
            colorAdapter.submitList(viewModel.loadBorderColors())
        }
    }

    /**
     * Show the given border colors in the list.
     *
     * @param items List of border color to be updated
     */
    private fun updateColors(items: List<FeatureItem>?) = items?.let {
        colorAdapter.submitList(it)
    }

    /**
     * Apply determined text stroke properties to selected text view in text editor.
     *
     * @param borderState Text Stroke.
     */
    private fun applyTextStrokeToSelectedTextView(borderState: BorderState?) {
        // The method returns early for a null state, a destroyed view, or when no text is
        // selected.
        borderState ?: return
        val selectedTextConfig = binding?.run {
            textViewModel.getSelectedTextViewConfig()
        } ?: return

        when (borderState) {
            is BorderState.Width -> {
                // Setting a width also resets the border color to transparent.
                selectedTextConfig.apply {
                    metadata.borderColor = Color.TRANSPARENT
                    metadata.borderWidth = borderState.value.toFloat()
                }
            }
            is BorderState.ColorBorder -> {
                selectedTextConfig.metadata.borderColor = borderState.value
            }
        }
        // The mutated config must be pushed back so the text view redraws.
        textViewModel.updateTextViewFromConfig(selectedTextConfig)
    }

    companion object
}
