/*
 * Shows a horizontal list of selectable sky features inside a fragment nested two levels deep. Its
 * list data comes from its own view model, and toolbar state comes from the view model of its
 * grandparent. The view binding lives from onCreateView to onDestroyView. onViewCreated builds the
 * adapter, sets up the recycler view, then registers observers, each handed this fragment.
 */
package ai.prinolix.solmevia.ui.features.sky

import ai.prinolix.solmevia.ui.SkyViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import skybindings.SkyFeatureFragmentBinding
import app.editor.items.MarginDecoration
import app.editor.items.SelectionAdapter
import app.editor.items.StrokeDecoration
import sky.feature.callbacks.AdapterListUpdater
import sky.feature.callbacks.BaseSkyFragment
import sky.feature.callbacks.ConfigureSkySelectionAction
import sky.feature.callbacks.ErrorObserver
import sky.feature.callbacks.SelectionObserver
import sky.feature.callbacks.SkyFeatureArgs
import sky.feature.callbacks.TagSelectionObserver
import app.framework.utils.EventObserver

/** A [BaseSkyFragment] that shows a horizontal list of sky features. */
class DaltaDorFragment : BaseSkyFragment() {

    /**
     * Nullable so the view hierarchy is not kept after onDestroyView. It is set in onCreateView.
     */
    private var binding: SkyFeatureFragmentBinding? = null
    /**
     * Assigned in onViewCreated, so reading it earlier throws.
     */
    internal lateinit var listAdapter: SelectionAdapter

    internal val navArgs by navArgs<SkyFeatureArgs>()

    // View model owned by the grandparent fragment and shared with it.
    val skyViewModel by viewModels<SkyViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    // View model for the feature list.
    val featureViewModel by viewModels<DaltaDorViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return SkyFeatureFragmentBinding
            .inflate(layoutInflater, container, false)
            .apply {
                binding = this
                // Binds layout expressions to the view lifecycle, so they stop updating once the
                // view is destroyed.
                lifecycleOwner = viewLifecycleOwner
            }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed views can be released while the fragment itself stays alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialization of list adapter.
        listAdapter = SelectionAdapter(featureViewModel)

        // Initialization of recycler view.
        binding?.recyclerView?.run {
            // Horizontal, with reverseLayout false, so items run from start to end.
            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )
            isNestedScrollingEnabled = false
            addItemDecoration(MarginDecoration())
            addItemDecoration(StrokeDecoration())
            // With no animator, list updates show without change animations.
            itemAnimator = null

            // Holds back the saved scroll position until the adapter has items, so a restore waits
            // for the first non-empty list.
            listAdapter.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            adapter = listAdapter
        }

        // Tied to viewLifecycleOwner, so observers are removed with the view and not duplicated
        // when the view is recreated.
        featureViewModel.featureList.observe(viewLifecycleOwner, EventObserver(AdapterListUpdater(this)))
        featureViewModel.featureRequest.observe(viewLifecycleOwner, SelectionObserver(this))
        skyViewModel.toolbarLive.observe(viewLifecycleOwner, ConfigureSkySelectionAction(this))
        featureViewModel.messages.observe(viewLifecycleOwner, EventObserver(TagSelectionObserver(this)))
        featureViewModel.errors.observe(viewLifecycleOwner, EventObserver(ErrorObserver(this)))
    }

    companion object
}
