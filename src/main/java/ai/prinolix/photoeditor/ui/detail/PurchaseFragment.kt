/*
 * Shows a purchase screen with a carousel of options that advances on its own, and routes
 * purchase, link and close actions. onCreate builds a PurchaseHandler and starts loading SKUs into
 * PurchaseViewModel. The view then observes four LiveData streams: options rebuild the pager
 * adapter, events start a purchase through the handler, pending opens a browser link, and an Idle
 * load state closes the screen through the shared view model. Page scrolls, slider gestures and
 * each advance cancel and reschedule pendingJob, which moves the carousel forward.
 */
package ai.prinolix.photoeditor.ui.detail

import ai.prinolix.photoeditor.ui.parent.SharedPurchaseViewModel
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsTracker
import app.support.SingularAnalytics
import app.purchase3.PurchaseHandler
import compare.carousel.CarouselAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.purchase.binding.PurchaseBinding
import app.gesture.ScaleGestureCallback
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.preferences.PurchasePreferences
import app.purchase4.PurchaseFragmentArgs
import app.purchase4.PurchaseFragmentBase
import app.repository.FilterRepository
import app.purchase.PurchaseSaver
import app.result.SkuDetailsInfo
import app.secrets.Secrets
import app.purchase4.loadSkusCoroutine
import app.subscription.packages.PackageLoadState
import com.google.android.material.transition.MaterialFadeThrough as FadeThroughTransition
import app.framework.utils.EventObserver
import app.framework.utils.Event
import app.framework.utils.showToast

@AndroidEntryPoint
class PurchaseFragment : PurchaseFragmentBase() {

    @Inject lateinit var client: FilterRepository
    @Inject lateinit var preferences: PurchasePreferences
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var singularAnalytics: SingularAnalytics
    @Inject lateinit var restartApplication: PurchaseSaver

    private var binding: PurchaseBinding? = null
    internal lateinit var carouselHelper: PurchaseHandler
    private val viewModel by viewModels<PurchaseViewModel>()
    /**
     * Scoped to the grandparent fragment, so this fragment must be nested two fragments deep, or
     * requireParentFragment throws.
     */
    private val sharedViewModel by viewModels<SharedPurchaseViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )
    internal val navArgs by navArgs<PurchaseFragmentArgs>()

    /**
     * Holds at most one scheduled advance, because showPage cancels the previous job before
     * assigning a new one.
     */
    private var pendingJob: Job? = null
    private var currentPage: Int = 0
    /**
     * Set when a drag starts and cleared on page selection, so an idle state after a drag that
     * settled on the same page still restarts the timer.
     */
    private var scrolling: Boolean = false

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                scrolling = true
                // Stops a pending advance from moving the pager in the middle of a drag.
                pendingJob?.cancel()
            } else if (scrolling && state == ViewPager2.SCROLL_STATE_IDLE) {
                showPage(currentPage)
            }
        }

        override fun onPageSelected(position: Int) {
            scrolling = false
            currentPage = position
            showPage(position)
        }
    }

    private val compareSeekListener = object : ScaleGestureCallback {
        // Called when the slider movement ends, and restarts the advance timer for the page in
        // view.
        override fun setRotation(endingProgress: Float) {
            Log.d(TAG, "onMovementEnded(endingProgress: $endingProgress)")
            showPage(currentPage)
        }

        override fun setTranslationX(movingProgress: Float) {
            Log.d(TAG, "onMoving(movingProgress: $movingProgress)")
        }

        // Called when the slider movement starts, and cancels the advance so the page stays put
        // while the user compares.
        override fun setTranslationY(startingProgress: Float) {
            Log.d(TAG, "onMovementStarted(startingProgress: $startingProgress)")
            pendingJob?.cancel()

            // Once the user has moved the slider, the carousel hint is no longer shown.
            lifecycleScope.launch(Dispatchers.Main) {
                preferences.prefs.edit()
                    .putBoolean("show_carousel_hint", false)
                    .apply()

                (binding?.pager?.adapter as? CarouselAdapter)?.showHints = false
            }
        }
    }

    // Schedules the automatic move to the next carousel page.
    private fun showPage(index: Int) {
        pendingJob?.cancel()
        // launchWhenResumed pauses the body while the fragment is not resumed, so the page does
        // not change in the background.
        pendingJob = lifecycleScope.launchWhenResumed {
            delay(2000L)
            // binding is null after onDestroyView, and a leftover job then ends here.
            val pager = binding?.pager ?: return@launchWhenResumed
            val count = pager.adapter?.itemCount ?: 0
            // With 3 items, index 0 goes to page 1, and onPageSelected(1) schedules the next step.
            // Index 2 fails 3 < 3 and takes the reset branch.
            if (index + 1 < count) pager.currentItem = index + 1
            else {
                // The jump back to the first page is not animated, and the recursive showPage(0)
                // schedules the next advance from there.
                pager.setCurrentItem(0, false)
                showPage(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = FadeThroughTransition()
        exitTransition = FadeThroughTransition()
        // Injected fields and the activity are both available once onCreate runs.
        carouselHelper = PurchaseHandler(requireActivity(), client, preferences, analytics, singularAnalytics, restartApplication)
        val model = viewModel
        // Runs once per fragment instance rather than once per view, so SKUs are not reloaded when
        // the view is recreated.
        model.loadSkusCoroutine()

        // The callback is tied to this fragment's lifecycle, and Back closes through the shared
        // view model instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) { sharedViewModel.close() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PurchaseBinding.inflate(inflater, container, false)
        // Ties binding-driven LiveData observation to the view, so it stops when the view is
        // destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel
        binding?.clickAction = {
            sharedViewModel.close()
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        // Unregistered before binding is cleared, because the pager is only reachable through
        // binding.
        binding?.pager?.unregisterOnPageChangeCallback(pageChangeListener)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.options.observe(viewLifecycleOwner) { options ->
            val adapter = CarouselAdapter(
                options,
                showHints = preferences.prefs.getBoolean("show_carousel_hint", true),
                compareSeekListener,
                {}
            )
            // Removing the callback first keeps it registered once when options emit again.
            binding?.pager?.unregisterOnPageChangeCallback(pageChangeListener)
            binding?.pager?.registerOnPageChangeCallback(pageChangeListener)
            binding?.pager?.adapter = adapter
            // Swipes are disabled, so pages change only through the timer.
            binding?.pager?.isUserInputEnabled = false
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding?.root as View) { _, insets ->
            val navigationHeight = insets.systemWindowInsetBottom
            val navigationWidth = insets.systemWindowInsetRight
            // Pads the right and bottom edges so content clears the navigation bar in either
            // orientation. The insets are returned unconsumed.
            binding!!.root.setPadding(0, 0, navigationWidth, navigationHeight)
            insets
        }

        viewModel.events.observe(viewLifecycleOwner, EventObserver<SkuDetailsInfo> { event ->
            lifecycleScope.launchWhenCreated {
                // origin and saveArguments come from the navigation arguments and are passed to
                // the purchase flow with the selected SKU.
                carouselHelper.purchaseSku(event, navArgs.origin, navArgs.saveArguments)
            }
        })

        viewModel.pending.observe(viewLifecycleOwner, EventObserver<Unit> {
            try {
                val uri = Uri.parse(Secrets.LINK_OPEN_BROWSER)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: Exception) {
                // Reached when no installed app can handle the VIEW intent. The toast uses the
                // application context because the fragment may be detached.
                context?.applicationContext?.showToast("Failed to find suitable application for opening link")
            }
        })

        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is PackageLoadState.Idle) {
                // An Idle load state ends the purchase screen.
                sharedViewModel.close()
            }
        }

        binding?.let { purchaseBinding ->
            purchaseBinding.buyButton.setOnClickListener {
                // Goes through the bound view model, which is the same instance set in
                // onCreateView.
                purchaseBinding.viewModel?.purchase()
            }
            // Posting to pending triggers the observer above, which opens the browser link.
            purchaseBinding.noteText.setOnClickListener { viewModel.pending.value = Event(Unit) }
        }
    }

    companion object {
        private const val TAG = "PurchaseFragment"
    }
}
