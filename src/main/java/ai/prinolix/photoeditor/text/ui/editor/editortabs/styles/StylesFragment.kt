/*
 * Shows the preset text styles in a five-column grid and connects it to two view models: its own
 * StylesViewModel and a TextViewModel shared with the fragment three levels up. The binding and
 * the grid are set up in onCreateView and onViewCreated. LiveData observers are registered once
 * per view in onResume, each built around this fragment. The styles view model also serves as the
 * adapter's click listener, so taps in the grid go straight to it.
 */
package ai.prinolix.photoeditor.text.ui.editor.editortabs.styles

import ai.prinolix.photoeditor.text.ui.TextViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.RecyclerListBindingBase
import textstyles.BaseFragment
import app.textstyles.ItemSpacingDecoration
import app.textstyles.PresetFontLoader
import app.textstyles.PresetListUpdater
import app.textstyles.PresetStyleSelector
import app.textstyles.ResetSignalSender
import app.textstyles.TextStyleApplier
import app.framework.utils.EventObserver

class StylesFragment : BaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView and null outside that span, which is why
     * later access uses safe calls.
     */
    private var binding: RecyclerListBindingBase? = null
    lateinit var stylesListAdapter: StylesListAdapter

    val stylesViewModel: StylesViewModel by viewModels()
    /**
     * Scoped to the great-grandparent fragment, so it is shared with any other fragment that uses
     * the same owner. requireParentFragment throws if any of the three levels is missing.
     */
    val textViewModel: TextViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment().requireParentFragment() }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return RecyclerListBindingBase.inflate(layoutInflater, container, false).also {
            binding = it
            it.lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onDestroyView() {
        binding = null
        // Reset so the next view registers its observers again. The old observers are removed
        // along with the old viewLifecycleOwner.
        observersAdded = false
        super.onDestroyView()
    }

    private var observersAdded = false

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the foreground, so this flag stops the same view from
        // getting duplicate observers. By now onViewCreated has run, so stylesListAdapter is
        // already assigned.
        if (observersAdded) return
        observersAdded = true
        /** Observers */
        stylesViewModel.presetStylesLive.observe(viewLifecycleOwner, PresetListUpdater(this))
        stylesViewModel.styleSelectionLive.observe(
            viewLifecycleOwner,
            EventObserver(PresetStyleSelector(this))
        )
        stylesViewModel.textStyleSelectionLive.observe(
            viewLifecycleOwner,
            EventObserver(TextStyleApplier(this))
        )
        stylesViewModel.premiumStateLive.observe(viewLifecycleOwner, EventObserver(ResetSignalSender(this)))
        textViewModel.selectedTextId.observe(viewLifecycleOwner, PresetFontLoader(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stylesListAdapter = StylesListAdapter(stylesViewModel)
        binding?.recyclerView?.apply {
            layoutManager = GridLayoutManager(requireContext(), 5).apply {
                orientation = RecyclerView.VERTICAL
            }
            addItemDecoration(ItemSpacingDecoration())
            adapter = stylesListAdapter
        }
    }

    companion object
}
