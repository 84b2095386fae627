/*
 * Runs the onboarding pager screen. The user cannot swipe, so the start and done buttons move the
 * pager forward one page at a time, and the page-change callback switches the buttons and tab
 * indicator for the page it lands on. On the closing page the fragment asks the view model whether
 * to show the premium offer, then either reveals the finish and skip controls or starts loading
 * the offer. Page lists and the view model's result, navigation and dialog events reach the view
 * through observers tied to the view lifecycle, and the binding exists only between onCreateView
 * and onDestroyView.
 */
package com.velvenia.pictroEdit.ui.onboarding

import analytics.AnalyticsTracker
import app.support.SingularAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.velvenia.pictroEdit.ui.MainViewModel
import app.databinding2.OnBoardingBinding
import javax.inject.Inject
import model.OnBoardingPage
import app.onboarding.coroutines.BaseFragment
import onboarding.DialogEventHandler
import onboarding.NavigationEventHandler
import onboarding.ResultEventHandler
import app.repository.FilterRepository
import app.preferences.PurchasePreferences
import app.purchase3.PurchaseHandler
import app.purchase.PurchaseSaver
import app.framework.utils.EventObserver
import app.framework.utils.dpToPx
import app.framework.utils.getMarginLayoutParams
import app.framework.utils.setInsetMargins

class OnBoardingFragment : BaseFragment() {

    /**
     * Internal so OnBoardingPagesObserver can reach the pager. It is null outside the view
     * lifecycle, and every use goes through ?., so calls made at those times do nothing.
     */
    internal var binding : OnBoardingBinding? = null
    val viewModel: OnBoardingViewModel by viewModels()

    internal val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Position 0 counts as the closing page only when the first page is a FinalPage. Position 1
     * only changes the done button, and positions 2 to 4 fall to the empty branch, which leaves
     * the controls as they were.
     */
    internal val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            when (position) {
                FIRST_PAGE -> if (viewModel.pages.value?.get(0) is OnBoardingPage.FinalPage) {
                    binding?.doneButton?.visibility = View.GONE
                    binding?.startButton?.visibility = View.GONE
                    binding?.tabIndicator?.visibility = View.INVISIBLE
                    processPremium()
                } else {
                    binding?.doneButton?.visibility = View.GONE
                    binding?.startButton?.visibility = View.VISIBLE
                }
                LAST_PAGE -> {
                    binding?.doneButton?.visibility = View.GONE
                    binding?.startButton?.visibility = View.GONE
                    binding?.tabIndicator?.visibility = View.INVISIBLE
                    processPremium()
                }

                1 -> binding?.doneButton?.visibility = View.VISIBLE

                else -> {

                }
            }
        }
    }

    /**
     * Built in onCreate because requireActivity() needs the fragment to be attached; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var flowController: PurchaseHandler

    /**
     * Tracks the pager position separately from the pager itself. The click listeners
     * pre-increment it, so the first tap moves from 0 to 1 and the fifth tap reaches LAST_PAGE.
     */
    var currentPage = 0

    @Inject internal lateinit var client : FilterRepository
    @Inject internal lateinit var preferences : PurchasePreferences
    @Inject internal lateinit var analytics : AnalyticsTracker
    @Inject internal lateinit var singularAnalytics : SingularAnalytics
    @Inject internal lateinit var restartApplication : PurchaseSaver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flowController = PurchaseHandler(requireActivity(), client, preferences, analytics, singularAnalytics, restartApplication)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnBoardingBinding.inflate(inflater)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            // The qualifier is needed because, inside apply, a bare viewModel names the binding's
            // variable.
            viewModel = this@OnBoardingFragment.viewModel
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Must run before binding is cleared; otherwise the pager can no longer be reached to
        // remove the callback.
        binding?.pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.root?.let { root ->
            root.setInsetMargins { windowInsetTop, _ ->
                binding?.skipButton?.getMarginLayoutParams()?.topMargin = windowInsetTop + 16.dpToPx().toInt()
            }
        }

        // With swiping off, page changes come only from the button listeners below.
        binding?.pager?.isUserInputEnabled = false

        viewModel.pages.observe(viewLifecycleOwner, OnBoardingPagesObserver(this))

        binding?.startButton?.setOnClickListener { binding?.pager?.currentItem = ++currentPage }
        binding?.doneButton?.setOnClickListener { binding?.pager?.currentItem = ++currentPage }


        viewModel.events.observe(viewLifecycleOwner, EventObserver(ResultEventHandler(
            this
        )))

        viewModel.navigation.observe(viewLifecycleOwner, EventObserver(NavigationEventHandler(
            this
        )))

        viewModel.dialog.observe(viewLifecycleOwner, EventObserver(DialogEventHandler(
            this
        )))

    }

    // Shows the closing controls, or loads the premium offer when it should be shown.
    private fun processPremium() {
        if (!viewModel.shouldShowPremium()) {
            binding?.continueLayout?.visibility = View.GONE
            binding?.finishLayout?.visibility = View.VISIBLE
            binding?.skipButton?.visibility = View.VISIBLE
        } else {
            viewModel.loadPremiumOffer()
        }
    }

    companion object {
        private const val FIRST_PAGE = 0
        private const val LAST_PAGE = 5
    }

}
