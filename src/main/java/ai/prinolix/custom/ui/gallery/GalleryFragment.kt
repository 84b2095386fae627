/*
 * Shows a grid of photos for the category given in the navigation arguments, with a horizontal
 * strip of categories above it. It also watches for search queries from a view model it shares
 * with its grandparent fragment. In onViewCreated, the navigation config is first handed to
 * GalleryViewModel. The photo adapter is then wired to click, load-state and retry handlers and
 * joined with a footer adapter in a ConcatAdapter over a four-column grid. Photos arrive through a
 * liveData block that runs GetPhotosFlow and is collected by PagingDataCollector, while the
 * category strip fills from GalleryViewModel.pagedItems.
 */
package ai.prinolix.custom.ui.gallery

import ai.prinolix.custom.ui.main.CustomViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CategoryAdapter
import app.adapter.CategorySpacingDecoration
import adapters.GalleryAdapter
import app.binding.gallery.CategoryFragmentBinding
import app.flow.RetryStateListener
import app.gallery.LoadStateAdapter
import app.gallery2.CategoryListObserver
import app.gallery2.CategoryNavigator
import app.gallery2.GalleryFragmentArgs
import app.gallery2.GalleryFragmentDirections
import app.gallery2.GetPhotosFlow
import app.gallery2.LoadStateObserver
import app.gallery2.PagingDataCollector
import app.gallery2.PhotoClickHandler
import app.gallery2.PhotoSpanSizeLookup
import app.gallery2.RefreshAction
import app.framework.utils.navigateController as navigateTo
import dagger.hilt.android.AndroidEntryPoint
import gallery.BaseGalleryFragment
import kotlinx.coroutines.Dispatchers

@AndroidEntryPoint
class GalleryFragment : BaseGalleryFragment() {
    private val galleryViewModel: GalleryViewModel by viewModels()
    /**
     * Scoped to the grandparent fragment, so the instance is shared with other fragments under it;
     * requireParentFragment throws if this fragment is not nested two levels deep.
     */
    private val customViewModel: CustomViewModel by viewModels({ requireParentFragment().requireParentFragment() })
    /**
     * Set in onCreateView; every later use goes through ?., so view steps are skipped rather than
     * crashing when it is null.
     */
    var binding: CategoryFragmentBinding? = null
    lateinit var categoryAdapter: CategoryAdapter
    private val navArgs by navArgs<GalleryFragmentArgs>()
    /**
     * Read from the navigation arguments on first access and cached after that.
     */
    val config by lazy {
        return@lazy navArgs.configs
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        return CategoryFragmentBinding.inflate(layoutInflater, container, false).also {
            binding = it
        }.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned first because config is lateinit in the view model and reading it before
        // assignment throws.
        galleryViewModel.config = config
        binding?.resultText?.text = "Showing results for: ${navArgs.categoryType}"
        binding?.resultText?.isSelected = true

        val photoAdapter = GalleryAdapter()
        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        photoAdapter.clickListener = PhotoClickHandler(this)
        binding?.retryButton?.setOnClickListener { photoAdapter.retry() }
        photoAdapter.addLoadStateListener(LoadStateObserver(this))
        // The footer's action refreshes the photo adapter.
        val loadStateAdapter = LoadStateAdapter(RefreshAction(photoAdapter))
        // Receives both adapters so it can tell photo positions from footer positions, which
        // follow all photo items in the ConcatAdapter.
        gridLayoutManager.spanSizeLookup = PhotoSpanSizeLookup(photoAdapter, loadStateAdapter)
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = gridLayoutManager
            // Forwards the photo adapter's load states to the footer adapter.
            photoAdapter.addLoadStateListener(RetryStateListener(loadStateAdapter))
            adapter = ConcatAdapter(photoAdapter, loadStateAdapter)
        }
        // The block starts on the main thread once this LiveData has an active observer, which is
        // tied to the view lifecycle. GetPhotosFlow is invoked with this LiveDataScope so it can
        // emit into it.
        liveData(Dispatchers.Main) {
            GetPhotosFlow(
                config.source,
                galleryViewModel,
                navArgs.categoryType
            )(this)
        }.observe(viewLifecycleOwner, PagingDataCollector(photoAdapter,this))
        val categoryNavigator = CategoryNavigator(this)
        // Created before the pagedItems observer below is registered, and that observer receives
        // this fragment.
        categoryAdapter = CategoryAdapter(categoryNavigator)
        binding?.categoryRecyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            addItemDecoration(CategorySpacingDecoration())
            adapter = categoryAdapter
        }
        galleryViewModel.pagedItems.observe(viewLifecycleOwner, CategoryListObserver(this))
        // A submitted query is consumed (reset to Idle) and opens the gallery for that category.
        customViewModel.results.observe(viewLifecycleOwner){
            if(it != CustomViewModel.SearchAction.Idle){
                if(it is CustomViewModel.SearchAction.Query){
                    customViewModel.uiState.value = CustomViewModel.SearchAction.Idle
                    // Reopens this same destination with the unchanged config, passing the query
                    // text as the new category.
                    findNavController().navigateTo(GalleryFragmentDirections.actionGalleryToGallery(config,it.query))
                }
            }
        }
    }


    companion object {
        const val initialIndex = 0
    }

}
