/*
 * Shows a horizontal list of print items and connects its own view model to the clothes view model
 * shared with the parent fragment. The binding exists only between onCreateView and onDestroyView,
 * and onViewCreated wires the adapter and four observers. Feature lists flow from printsViewModel
 * into the adapter, while request events and errors flow up to clothesViewModel. Selection changes
 * coming back from clothesViewModel rebuild the feature list on a background dispatcher and post
 * it as a new event.
 */
package app.ui.hilt

import ai.prinolix.photoeditor.clothes.ClothesViewModel
import ai.prinolix.photoeditor.clothes.feature.prints.PrintsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.editor.items.MarginDecoration
import app.editor.items.SelectionAdapter
import app.editor.items.StrokeDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.feature.effect.EffectItemType
import app.clothes2.RecyclerBinding
import app.framework.utils.Event
import app.framework.utils.EventObserver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@AndroidEntryPoint
class PrintsFragment : HiltBaseFragment() {

    companion object

    /**
     * The owner is the parent fragment, so this instance is shared with anything else scoped to
     * that parent rather than owned by this fragment.
     */
    private val clothesViewModel: ClothesViewModel by viewModels(
        {requireParentFragment()}
    )

    private val printsViewModel: PrintsViewModel by viewModels()

    /**
     * Null outside the view lifecycle so the fragment keeps no reference to destroyed views.
     */
    private var binding: RecyclerBinding? = null

    private lateinit var listAdapter: SelectionAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ):View
    {
        binding = RecyclerBinding.inflate(layoutInflater,container,false)
        // Binding observations follow the view lifecycle, not the longer fragment lifecycle.
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Recreated with each new view, because the previous RecyclerView is discarded in
        // onDestroyView.
        listAdapter = SelectionAdapter(printsViewModel)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            addItemDecoration(MarginDecoration())
            addItemDecoration(StrokeDecoration())
            itemAnimator = null
            // The list arrives asynchronously, so scroll restoration waits until the adapter holds
            // items.
            listAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            adapter = listAdapter
        }

        // Observe features.
        printsViewModel.features.observe(
            viewLifecycleOwner,
            EventObserver<List<app.feature.effect.FeatureItem>> { features ->
                listAdapter.submitList(features)
            },
        )

        // Observe request events.
        printsViewModel.events.observe(
            viewLifecycleOwner
        ){ event ->
            clothesViewModel.processRequest(event)
        }

        // Observe error
        printsViewModel.error.observe(
            viewLifecycleOwner,
            EventObserver<Exception> {exception ->
                clothesViewModel.errorEvent.postValue(Event(exception))
            }
        )

        // Observe prints selection changes.
        clothesViewModel.printsSelection.observe(viewLifecycleOwner){ event ->
            printsViewModel.viewModelScope.launch(Dispatchers.Default)
            {
                // This runs in printsViewModel's scope on Dispatchers.Default, so results are
                // published with postValue and the work is not cancelled when the view is
                // destroyed.
                val features = printsViewModel.fetchFeatures()
                // A selected item takes priority; its task is passed to applyDownloadState with
                // the flags true and false.
                if (event.selectionItem != null)
                {
                    val updatedFeatures = printsViewModel.applyDownloadState(
                        features,
                        event.selectionItem!!.task,
                        true,
                        false
                    )
                    printsViewModel.mutableFeatures.postValue(Event(updatedFeatures))
                }
                else if (event.clothesResult == null)
                {
                    // With neither a selection nor a clothes result, the first Asset item is
                    // selected; if no Asset exists nothing changes.
                    val firstAsset =
                        features.firstOrNull { it.type == EffectItemType.Asset }
                    firstAsset?.let { printsViewModel.onItemSelected(it) }
                }
                else
                {
                    // Clear selection and applied state on every item.
                    val updatedFeatures =
                        features.map { it.copy(isSelected = false, isApplied = false) }
                    // Reached when a clothes result exists but no item is selected.
                    printsViewModel.mutableFeatures.postValue(Event(updatedFeatures))
                }
            }
        }
    }
}
