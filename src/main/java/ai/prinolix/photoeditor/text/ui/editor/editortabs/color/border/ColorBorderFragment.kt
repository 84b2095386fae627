/*
 * Shows the border colour tab: it inflates the binding, fills a colour list through
 * SelectionAdapter, and connects three LiveData streams to the helper observers. The text
 * ViewModel is looked up on a fragment five parent levels up, so the stroke that is read and
 * applied belongs to the same selected text that owner holds. The adapter is set in onViewCreated
 * before the observers are registered, so list updates already have an adapter to land in.
 */
package ai.prinolix.photoeditor.text.ui.editor.editortabs.color.border

import app.editor.items.SelectionAdapter
import ai.prinolix.photoeditor.text.ui.TextViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding5.ColorBorderBindingBase
import colorborder.BorderColorSelectListener
import colorborder.HiltColorBorderFragment
import colorborder.SolidColorListUpdater
import colorborder.TextStrokeApplier
import colorborder.TextStrokeLookup
import colorfeature.ColorItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ColorBorderFragment : HiltColorBorderFragment() {

    /**
     * Nulled in onDestroyView so the fragment holds no views between onDestroyView and a later
     * onCreateView.
     */
    private var binding: ColorBorderBindingBase? = null

    val viewModel by viewModels<ColorBorderViewModel>()

    /**
     * Declared without "by", so it is a Lazy read through .value. The owner lambda runs on first
     * access, and requireParentFragment throws IllegalStateException if any of the five ancestors
     * is missing.
     */
    val textViewModel = viewModels<TextViewModel>({
        requireParentFragment().requireParentFragment()
            .requireParentFragment().requireParentFragment()
            .requireParentFragment()
    })

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var solidAdapter: SelectionAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ColorBorderBindingBase.inflate(layoutInflater, container, false)
            .also { binding = it }
            .apply {
                setColorBorderViewModel(viewModel)
                // Ties the binding's LiveData observation to the view lifecycle rather than the
                // fragment's.
                lifecycleOwner = viewLifecycleOwner
            }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        solidAdapter = SelectionAdapter(BorderColorSelectListener(this))
        binding?.colorList?.run {
            adapter = solidAdapter
            addItemDecoration(ColorItemDecoration())
        }

        // The selected text's stroke becomes the selection; the selection (a tapped colour or
        // the width bar) restyles the text and marks the list.
        textViewModel.value.selectedTextId.observe(viewLifecycleOwner, TextStrokeLookup(this))
        viewModel.items.observe(viewLifecycleOwner, SolidColorListUpdater(this))
        viewModel.selection.observe(viewLifecycleOwner, TextStrokeApplier(this))
    }

    companion object
}
