/*
 * Shows a backdrop feature panel as a horizontal, selectable item list and hands each view model
 * stream to a handler object that receives this fragment. The binding exists only between
 * onCreateView and onDestroyView, and onViewCreated builds the adapter and registers every
 * observer against it. Item, asset, error and unlock streams come from a fragment-scoped view
 * model, while item-click state comes from one shared with the parent fragment.
 */
package ai.prinolix.photoeditor.backdrop.feature.backdrop

import backdrop.BackdropErrorHandler
import backdrop.BackdropFeatureFragmentArgs
import backdrop.BackdropHiltFragment
import backdrop.BackdropItemClickHandler
import backdrop.BackdropListUpdater
import backdrop.BackdropQueryHandler
import backdrop.BackdropSelectionHandler
import ai.prinolix.photoeditor.backdrop.BackdropViewModel
import backdropbinding.BackdropFeatureBinding
import app.editor.items.MarginDecoration
import app.editor.items.SelectionAdapter
import app.editor.items.StrokeDecoration
import app.framework.utils.EventObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BackdropFeatureFragment : BackdropHiltFragment() {

    private val navArgs by navArgs<BackdropFeatureFragmentArgs>()

    // Shared with the parent fragment that hosts this feature panel.
    val backdropViewModel by viewModels<BackdropViewModel>(ownerProducer = { requireParentFragment() })
    /**
     * Scoped to this fragment alone, unlike backdropViewModel, and also passed to
     * SelectionAdapter.
     */
    val backdropFeatureViewModel by viewModels<BackdropFeatureViewModel>()

    /**
     * Nullable so the view hierarchy can be released in onDestroyView while the fragment instance
     * lives on.
     */
    private var binding: BackdropFeatureBinding? = null
    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listAdapter: SelectionAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BackdropFeatureBinding.inflate(
            layoutInflater,
            container,
            false
        ).also {
            // Ties data-binding updates to the view lifecycle rather than the fragment's, so they
            // stop once the view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
        }
        // binding was assigned just above, so the non-null assertion cannot throw here.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The safe calls on binding elsewhere become no-ops after this.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listAdapter = SelectionAdapter(backdropFeatureViewModel)
        binding?.recyclerView?.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            addItemDecoration(MarginDecoration())
            addItemDecoration(StrokeDecoration())
            itemAnimator = null
            // Defers restoring the saved scroll position until the adapter holds items, which
            // matters because featureItems fills the list later.
            listAdapter.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            adapter = listAdapter
        }

        // Each observer is bound to viewLifecycleOwner, so it is removed with the view and not
        // registered twice when the view is recreated.
        backdropFeatureViewModel.featureItems.observe(
            viewLifecycleOwner,
            EventObserver(BackdropListUpdater(fragment = this))
        )

        backdropFeatureViewModel.assetAction.observe(
            viewLifecycleOwner,
            Observer(BackdropSelectionHandler(fragment = this))
        )

        backdropFeatureViewModel.error.observe(
            viewLifecycleOwner,
            EventObserver(BackdropErrorHandler(fragment = this))
        )

        backdropFeatureViewModel.featureUnlock.observe(
            viewLifecycleOwner,
            EventObserver(BackdropQueryHandler(fragment = this))
        )

        // state lives in the parent-scoped view model, so changes made through the parent's
        // instance reach this panel.
        backdropViewModel.state.observe(
            viewLifecycleOwner,
            Observer(BackdropItemClickHandler(fragment = this))
        )
    }

    companion object
}
