/*
 * Shows photo search results in a four-column grid above a horizontal category strip, first for
 * the category passed in the navigation arguments and then for each query action posted to the
 * view model shared with the host two fragment levels up. Every showResults call starts a new
 * search and bumps searchGeneration, so only the newest search's emissions change the views.
 * Tapping an item that has both URLs opens the preview with the configs. The binding exists only
 * between onCreateView and onDestroyView, and the null-safe calls skip UI updates outside that
 * window.
 */
package ai.prinolix.custom.ui.google

import ai.prinolix.custom.data.models.PhotoBO
import ai.prinolix.custom.ui.main.CustomViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryAdapter
import app.adapter.CategorySpacingDecoration as CategoryItemDecoration
import app.binding.gallery.CategoryFragmentBinding
import app.framework.utils.navigateController as safeNavigate
import app.google.nav.ActionGalleryToPreview
import gallery.BaseGalleryFragment
import app.google.nav.GoogleGalleryFragmentArgs
import app.google.nav.ItemClickHandler
import app.google.nav.CategoryListHandler
import app.google.nav.CategorySelectHandler
import app.google.nav.PhotosFetchCoroutine
import items.ItemState
import kotlinx.coroutines.Dispatchers
import results.SearchResultsAdapter
import app.data.Result

class GoogleGalleryFragment : BaseGalleryFragment(), ItemClickHandler {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private var binding: CategoryFragmentBinding? = null
    /**
     * Each search captures its own value of this counter, and its observer ignores emissions once
     * a newer search has started. For example, "cats" gets 1 and then "dogs" gets 2, so "cats"
     * results that arrive afterwards see 1 != 2 and are dropped.
     */
    private var searchGeneration = 0
    private val navArgs by navArgs<GoogleGalleryFragmentArgs>()
    private val searchViewModel: GoogleSearchViewModel by viewModels()

    // Shared with the host fragment two levels up
    private val customViewModel: CustomViewModel by viewModels({ requireParentFragment().requireParentFragment() })
    lateinit var categoryAdapter: CategoryAdapter

    override fun onItemClick(selected: ItemState) {
        // Items missing either URL are ignored and no navigation happens.
        if (selected.imageUrl.isNotEmpty() && selected.realUrl.isNotEmpty()) {
            findNavController().safeNavigate(ActionGalleryToPreview(navArgs.configs, PhotoBO(
                selected.id,
                selected.imageUrl,
                selected.realUrl,
                selected.isPremium
            )))
        }
    }

    fun showResults(query: String) {
        val generation = ++searchGeneration
        binding?.resultText?.text = "Showing results for: $query"
        binding?.resultText?.isSelected = true
        // Each search builds a fresh adapter that replaces the grid's previous one, so rows from
        // an older query never mix with the new list.
        val adapter = SearchResultsAdapter(this)
        binding?.recyclerView?.run {
            layoutManager = GridLayoutManager(requireContext(), 4)
            setHasFixedSize(true)
            this.adapter = adapter
        }
        // The block runs once this LiveData gets an active observer, which is the
        // viewLifecycleOwner observer attached just below.
        liveData(Dispatchers.Main) {
            PhotosFetchCoroutine(this, searchViewModel, query).invokeSuspend()
        }.observe(viewLifecycleOwner) {
            if (generation != searchGeneration) return@observe
            when (it) {
                is Result.Loading -> {
                    binding?.progressBar?.isVisible = true
                }
                is Result.Valid -> {
                    // An empty successful list uses the same no-internet layout as a network
                    // failure and hides the heading.
                    if (it.data.isEmpty()) {
                        binding?.noInternetLayout?.isVisible = true
                        binding?.resultText?.isGone = true
                    } else {
                        binding?.noInternetLayout?.isGone = true
                        binding?.resultText?.isVisible = true
                        adapter.submitList(it.data)
                    }
                    binding?.progressBar?.isGone = true
                }
                is Result.Invalid -> {
                    // A failure hides the heading only when it carries an empty list or that exact
                    // message text; any other failure just stops the spinner and leaves the
                    // earlier content visible.
                    if (it.data?.isEmpty() == true) {
                        binding?.noInternetLayout?.isVisible = true
                        binding?.resultText?.isGone = true
                    }
                    if (it.message == "Network not available.") {
                        binding?.noInternetLayout?.isVisible = true
                        binding?.resultText?.isGone = true
                    }
                    binding?.progressBar?.isGone = true
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CategoryFragmentBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // config is lateinit, so it is set here before the view model's results are observed
        // below.
        searchViewModel.config = navArgs.configs
        showResults(navArgs.categoryType)
        categoryAdapter = CategoryAdapter(CategorySelectHandler(this))
        binding?.categoryRecyclerView?.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            addItemDecoration(CategoryItemDecoration())
            adapter = categoryAdapter
        }

        // Observing results starts the view model's category fetch, and CategoryListHandler
        // receives what it emits.
        searchViewModel.results.observe(viewLifecycleOwner, CategoryListHandler(this))
        customViewModel.results.observe(viewLifecycleOwner) {
            when (it) {
                CustomViewModel.SearchAction.Idle -> {}
                is CustomViewModel.SearchAction.Query -> {
                    // After the query search starts, the action is set back to Idle through
                    // uiState.
                    showResults(it.query)
                    customViewModel.uiState.value = CustomViewModel.SearchAction.Idle
                }
            }
        }
    }
}
