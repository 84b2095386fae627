/*
 * Shows home listing items in two lists plus an optional native ad card, and forwards item taps to
 * the activity-scoped home view model. onViewCreated first registers the listings observer, then
 * places an ad if one is ready, then starts a background load whose result is posted into the
 * listing view model's LiveData. That post wakes the observer on the main thread. Items with id 2
 * or 3 go to the primary list and id 1 to the secondary list, so any other id is shown in neither.
 * The binding exists only between onCreateView and onDestroyView, which is why every access to it
 * is null-checked.
 */
package ai.prinolix.photoeditor.home.home.listing

import app.ads.binding.NativeAdCardBase
import ads.model.AdManager
import ai.prinolix.photoeditor.home.home.HomeViewModel
import analytics.AnalyticsTracker
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ui.binding.RecyclerPairBinding
import app.hilt.fragment.HiltFragment
import dagger.hilt.android.AndroidEntryPoint
import app.framework.utils.Event
import app.framework.utils.EventObserver
import home.list.HomeListAdapter
import home.list.ItemSpacingDecoration
import home.list.ListItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.AnalyticsEvent

@AndroidEntryPoint
class ListingFragment : HiltFragment() {

    @Inject
    lateinit var googleManager: AdManager

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Holds the view binding only while the view exists; it is cleared in onDestroyView so the
     * fragment does not keep the destroyed views alive.
     */
    private var binding: RecyclerPairBinding? = null
    private val listingViewModel: ListingViewModel by viewModels()
    /**
     * Shared with the host activity, so a feature emitted here reaches observers outside this
     * fragment.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerPairBinding.inflate(inflater).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listingViewModel.listings.observe(viewLifecycleOwner, EventObserver<List<ListItem>> { list ->
            binding?.primaryRecyclerView?.apply {

                // Adapter, decoration and fixed size are set only on the first delivery, so later
                // emissions just resubmit and do not stack another spacing decoration.
                if (adapter == null) {
                    // set adapter
                    adapter = HomeListAdapter { feature -> openFeature(feature) }

                    // set item-spacing/ divider
                    addItemDecoration(ItemSpacingDecoration())

                    // optimization
                    setHasFixedSize(true)
                }
                var items = list.filter { listItem ->
                    listItem.id == 3 || listItem.id == 2
                }

                // bind data
                (adapter as? HomeListAdapter)?.submitList(items)
            }

            binding?.secondaryRecyclerView?.apply {

                if (adapter == null) {
                    // set adapter
                    adapter = HomeListAdapter { feature -> openFeature(feature) }

                    // optimization
                    setHasFixedSize(true)
                }

                val items = list.filter { listItem ->
                    listItem.id == 1
                }

                // bind data
                (adapter as? HomeListAdapter)?.submitList(items)
            }
        })

        googleManager.getNativeAd()?.let { ad ->

            val adBinding = NativeAdCardBase.inflate(layoutInflater)

            // Set ad details
            adBinding.nativeAd = ad

            binding?.containerFrame?.run {
                // Clearing first keeps exactly one ad card in the container even if this runs
                // again.
                removeAllViews()
                addView(adBinding.root)
                visibility = View.VISIBLE
            }
        }

        with(listingViewModel) {
            // postValue is needed rather than setValue because the load runs off the main thread
            // on Dispatchers.Default.
            viewModelScope.launch(Dispatchers.Default) {
                mutableListings.postValue(Event(repository.load(null)))
            }
        }
    }

    internal fun openFeature(feature: String) {
        // analytics
        Log.d("ListingFragment", "openFeature(feature: $feature)")
        analytics.logEvent(AnalyticsEvent.FeatureSelected(feature))

        // communication -
        homeViewModel.emitSelectedFeature(feature)
    }
}
