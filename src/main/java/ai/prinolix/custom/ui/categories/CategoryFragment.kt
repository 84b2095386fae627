/*
 * Shows a two-column grid of categories and a horizontal row of recently used categories, then
 * opens a gallery when the shared CustomViewModel reports a search query. onCreateView inflates
 * the binding and attaches the category ViewModel. onViewCreated copies the navigation configs
 * into that ViewModel, wires adapters whose handlers receive this fragment, and observes
 * categories, recent categories and search results for the view's lifetime. The recent-categories
 * lookup reads the configs, so they must be assigned first.
 */
package ai.prinolix.custom.ui.categories

import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.ui.main.CustomViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import app.binding.gallery.RecentExploreBinding
import app.categories.BaseCategoryFragment
import app.categories.CategoriesObserver
import app.categories.CategoryAdapter
import app.categories.CategoryFragmentArgs
import app.categories.CategoryFragmentDirections
import app.categories.CategoryTypeSelector
import app.categories.PhotoSelectedHandler
import app.categories.RecentCategoriesObserver
import app.recent.RecentCategoryAdapter

class CategoryFragment : BaseCategoryFragment() {

    private val navArgs by navArgs<CategoryFragmentArgs>()
    /**
     * Lazy, so the navigation arguments are read on first access and the fragment's arguments must
     * already be set by then.
     */
    val configs: CustomConfig by lazy { navArgs.configs }
    private val categoryViewModel: CategoryViewModel by viewModels()
    /**
     * Scoped to the grandparent fragment, so search state is shared with the screens hosted there;
     * requireParentFragment throws unless this fragment sits two levels deep.
     */
    private val customViewModel: CustomViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )
    /**
     * Nullable because it is cleared in onDestroyView; every later use goes through safe calls.
     */
    var binding: RecentExploreBinding?=null
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var recentAdapter: RecentCategoryAdapter

    companion object {
        const val initialIndex: Int = 0
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return RecentExploreBinding.inflate(
            layoutInflater, container, false
        ).apply {
            binding = this
            viewModel = categoryViewModel
            // Lets data-binding expressions observe LiveData only while the view exists.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
    override fun onDestroyView() {
        // Drops the view reference so the destroyed view hierarchy is not kept alive by the
        // fragment.
        binding = null
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set configs in ViewModel.
        categoryViewModel.configs = configs

        //<editor-fold desc="Normal Category List Setup">
        categoryAdapter = CategoryAdapter(CategoryTypeSelector(this))
        binding?.categoryRecyclerView?.apply {
            // Two columns per row.
            layoutManager = GridLayoutManager(
                requireContext(),
                2
            )
            setHasFixedSize(true)
            adapter = categoryAdapter
        }

        categoryViewModel.categories.observe(
            viewLifecycleOwner,
            Observer(CategoriesObserver(this))
        )
        //</editor-fold>

        //<editor-fold desc="Recently Used Category List Setup">
        recentAdapter =
            RecentCategoryAdapter(PhotoSelectedHandler(this))
        binding?.recentRecyclerView?.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            setHasFixedSize(true)
            adapter = recentAdapter
        }

        // The source type's name and the feature id select which recent categories are returned.
        val categoriesList = categoryViewModel.configs.source.name
        // The flow is collected with the ViewModel scope's context but observed with the view
        // lifecycle, so updates stop reaching the adapter once the view is destroyed.
        categoryViewModel.repository
            .getRecentlyUsedCategories(categoriesList, categoryViewModel.configs.featureId)
            .asLiveData(categoryViewModel.viewModelScope.coroutineContext)
            .observe(viewLifecycleOwner, Observer(RecentCategoriesObserver(this)))

        //</editor-fold>

        //<editor-fold desc="Observe Category Selection">
        // Navigate to Gallery Fragment when any category is selected.
        customViewModel.results.observe(viewLifecycleOwner, Observer {
            // Only Query actions lead to navigation; Idle and any other action are ignored.
            if (it != CustomViewModel.SearchAction.Idle && it is CustomViewModel.SearchAction.Query) {
                // Sets the shared uiState back to Idle before leaving this screen.
                customViewModel.uiState.value = CustomViewModel.SearchAction.Idle

                val query = it.query
                // A Google source opens the search gallery; every other source opens the regular
                // gallery, and both receive the configs and the query text.
                if (configs.source == CustomSourceType.Google) {
                    findNavController().navigate(
                        CategoryFragmentDirections.actionToSearchGalleryFragment(
                            configs,
                            query
                        )
                    )
                } else {
                    findNavController().navigate(
                        CategoryFragmentDirections.actionToGalleryFragment(
                            configs,
                            query
                        )
                    )
                }
            }
        }
        )
        //</editor-fold>
    }
}
