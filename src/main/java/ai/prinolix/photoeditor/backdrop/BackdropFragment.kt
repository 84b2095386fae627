package ai.prinolix.photoeditor.backdrop

import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import analytics.AnalyticsBroadcast
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import animation.heightAnimator
import animation.resizeWithFade
import banner.hideBanner
import banner.loadBanner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.slider.Slider
import com.velvenia.pictroEdit.R
import config.FeatureConfig
import databinding.FragmentBackdropBinding
import dagger.hilt.android.AndroidEntryPoint
import discarddialog.DiscardDialogCreator
import errordialog.ErrorDialogCreator
import app.analytics.AnalyticsEvent
import factory.FeatureFragmentFactory
import features.FeatureAdapter
import features.FeatureItemDecoration
import google.GoogleManager
import interstitial.preloadInterstitial
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mode.FeatureMode
import navigation.FeatureNavigator
import provision.AdsProvisionValidator
import remoteconfig.RemoteConfig
import settings.AppSettings
import utils.ClickThrottle
import app.framework.utils.EventObserver
import utils.hideSoftKeyboard

@AndroidEntryPoint
class BackdropFragment : Fragment() {

    private val viewModel: BackdropViewModel by viewModels()

    private val editorSharedViewModel: EditorSharedViewModel by viewModels({ requireActivity() })

    /**
     * Every access uses ?., so these code paths do nothing while binding is null.
     */
    var binding: FragmentBackdropBinding? = null

    lateinit var adapter: FeatureAdapter

    // Navigator for the sub feature container
    private val subFeatureNavigator by lazy {
        FeatureNavigator(childFragmentManager, R.id.fcSubFeatures, FeatureFragmentFactory())
    }

    // Navigator for the color feature container
    private val colorNavigator by lazy {
        FeatureNavigator(childFragmentManager, R.id.fcColorFeature, FeatureFragmentFactory())
    }

    @Inject
    lateinit var analyticsBroadcast: AnalyticsBroadcast

    @Inject
    lateinit var adsProvisionValidator: AdsProvisionValidator

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var discardDialogCreator: DiscardDialogCreator

    @Inject
    lateinit var googleManager: GoogleManager

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var appSettings: AppSettings

    private var isFirstLoad = true

    private val clickThrottle = ClickThrottle()

    companion object {
        private const val TAG = "BackdropFragment"
    }

    private fun launchFeatureMode(featureMode: FeatureMode) {
        // setFeatureMode is deferred until the fragment is at least STARTED and is suspended while
        // it is stopped.
        lifecycleScope.launchWhenStarted {
            editorSharedViewModel.setFeatureMode(featureMode)
        }
    }

    private fun hideKeyboard() {
        hideSoftKeyboard()
    }

    private fun showDiscardDialog() {
        // When the fragment is detached, activity is null and no dialog is shown.
        val activity = activity ?: return
        discardDialogCreator.show(activity) { hideKeyboard() }
    }

    /**
     * Navigation exceptions are printed and swallowed, so a failed sub-feature switch leaves the
     * current screen in place.
     */
    private fun showSubFeature(feature: String) {
        try {
            subFeatureNavigator.navigate(feature)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        // The banner is hidden whether progress is shown or hidden.
        binding?.bannerAd?.root?.visibility = View.GONE

        binding?.loading?.root?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.dimView?.visibility = if (visible) View.VISIBLE else View.GONE

        if (visible) {
            binding?.loading?.animation?.f()
        } else {
            binding?.loading?.animation?.c()
        }
    }

    private fun toggleAdOverlay(showAd: Boolean) {
        // The dim view and processing state are set before branching. The false branch clears both
        // again at its end.
        binding?.dimView?.visibility = View.VISIBLE
        binding?.topBar?.setIsProcessing(true)

        if (showAd) {
            binding?.loading?.root?.visibility = View.GONE

            binding?.bannerAd?.loadBanner(
                requireActivity(),
                adsProvisionValidator.isAdsEnabled(),
                lifecycleScope
            ) {
                // The loading overlay is shown from the loadBanner callback rather than right
                // away. The loading root stays hidden until then.
                setProgressVisible(true)
            }
        } else {
            binding?.bannerAd?.hideBanner()

            binding?.loading?.content?.visibility = View.GONE
            binding?.loading?.animation?.c()

            binding?.topBar?.setIsProcessing(false)
            binding?.dimView?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this fragment's lifecycle, the callback replaces the default back action with
        // the discard dialog while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this@BackdropFragment) {
            showDiscardDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentBackdropBinding.inflate(layoutInflater, container, false).also {
            binding = it

            it.setUiState(viewModel.uiState)
            it.setViewModel(viewModel)
            it.lifecycleOwner = viewLifecycleOwner

            // Labels show the truncated integer, e.g. 37.8 shows as "37".
            it.sliderLayout.slider.setLabelFormatter { value: Float -> value.toInt().toString() }
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        editorSharedViewModel

        FeatureConfig()

        binding?.toolbar?.apply {
            setNavigationOnClickListener {
                // Routing through onBackPressed reaches the callback from onCreate, so the toolbar
                // arrow and system back both show the discard dialog.
                requireActivity().onBackPressed()
            }

            menu.findItem(R.id.action_sub_feature_download)?.apply {
                isEnabled = true
                setOnMenuItemClickListener {
                    viewModel.download()
                    true
                }
            }

            // The premium item starts hidden. Its visibility is then driven by premiumVisible, and
            // clicks on it are consumed with no action.
            menu.findItem(R.id.action_non_premium)?.apply {
                isVisible = false
                setOnMenuItemClickListener { true }
            }
        }

        // Only user drags send previews. Programmatic value changes are ignored, so setting the
        // slider from state does not feed back into the view model.
        binding?.sliderLayout?.slider?.addOnChangeListener { _, value, fromUser ->
            if (fromUser) viewModel.previewStrength(value)
        }

        binding?.sliderLayout?.slider?.setLabelFormatter { value: Float -> value.toInt().toString() }

        binding?.sliderLayout?.slider?.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            // The strength is committed once, on release. Drags only preview.
            override fun onStopTrackingTouch(slider: Slider) {
                viewModel.applyStrength(slider.value)
            }
        })

        // adapter is lateinit and is read by the features observer below, so it must be assigned
        // before that observer is registered.
        adapter = FeatureAdapter(viewModel)
        binding?.rvFeatures?.addItemDecoration(FeatureItemDecoration())
        // With no item animator, list updates redraw without change animations.
        binding?.rvFeatures?.itemAnimator = null
        binding?.rvFeatures?.adapter = adapter

        viewModel.openColors.observe(viewLifecycleOwner, EventObserver { displayColors(it) })

        viewModel.closeColors.observe(viewLifecycleOwner, EventObserver { hideColors() })

        viewModel.isLoading.observe(viewLifecycleOwner) { setProgressVisible(it) }

        viewModel.adOverlay.observe(viewLifecycleOwner, EventObserver { toggleAdOverlay(it) })

        viewModel.features.observe(viewLifecycleOwner) { adapter.submitList(it) }

        viewModel.openSubFeatures.observe(viewLifecycleOwner, EventObserver { showSubFeatures(it) })

        viewModel.openSubFeature.observe(viewLifecycleOwner, EventObserver { showSubFeature(it) })

        viewModel.featureMode.observe(viewLifecycleOwner, EventObserver { launchFeatureMode(it) })

        // Category selection waits until the interstitial has closed or failed, so the category
        // change happens behind the ad.
        viewModel.openCategory.observe(viewLifecycleOwner, EventObserver { category ->
            openFeatureAfterCategoryAd { viewModel.selectCategory(category) }
        })

        viewModel.discard.observe(viewLifecycleOwner, EventObserver { showDiscardDialog() })

        viewModel.close.observe(viewLifecycleOwner, EventObserver { hideKeyboard() })

        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            errorDialogCreator.show(requireActivity())
        })

        viewModel.preview.observe(viewLifecycleOwner, EventObserver { editorSharedViewModel.setPreview(it) })

        viewModel.result.observe(viewLifecycleOwner, EventObserver { editorSharedViewModel.setResult(it) })

        viewModel.progress.observe(viewLifecycleOwner, EventObserver { setProgressVisible(it) })

        // The view model's download state overrides the initial enabled flag set on the toolbar
        // item.
        viewModel.downloadEnabled.observe(viewLifecycleOwner) { enabled ->
            binding?.toolbar?.menu?.findItem(R.id.action_sub_feature_download)?.isEnabled = enabled
        }

        viewModel.saveImage.observe(viewLifecycleOwner, EventObserver { editorSharedViewModel.saveImage(it) })

        viewModel.premiumVisible.observe(viewLifecycleOwner) { visible ->
            binding?.toolbar?.menu?.findItem(R.id.action_non_premium)?.isVisible = visible
        }

        viewModel.sourceImage.observe(viewLifecycleOwner, EventObserver { editorSharedViewModel.setSource(it) })

        viewModel.backgroundImage.observe(viewLifecycleOwner, EventObserver {
            editorSharedViewModel.setBackground(it)
        })

        viewModel.resetFeature.observe(viewLifecycleOwner, EventObserver { launchFeatureMode(FeatureMode.NONE) })

        viewModel.imageError.observe(viewLifecycleOwner, EventObserver {
            errorDialogCreator.show(requireActivity())
        })

        // Preloading here gives getInterstitial() a chance to return an ad by the time a category
        // is picked.
        googleManager.preloadInterstitial(this)
    }

    fun displayColors(featureTag: String) {
        Log.d(TAG, "displayColors(featureTag: $featureTag)")

        binding?.fcColorFeature?.visibility = View.VISIBLE

        binding?.fcColorFeature?.let {
            // The color container grows from box_list_height to default_feature_list_height while
            // fading in. The color feature is navigated to inside the completion block.
            resizeWithFade(it, R.dimen.box_list_height, R.dimen.default_feature_list_height, 0F, 1F) {
                try {
                    colorNavigator.navigate(featureTag)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }

                binding?.fcSubFeatures?.setBackgroundResource(R.drawable.bg_top_curved_light_grey_opaque)
            }
        }
    }

    fun hideColors() {
        binding?.fcColorFeature?.let {
            // This reverses displayColors. The container is set to GONE only after the color
            // navigator is cleared.
            resizeWithFade(it, R.dimen.default_feature_list_height, R.dimen.box_list_height, 1F, 0F) {
                try {
                    colorNavigator.clear()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
                binding?.fcColorFeature?.visibility = View.GONE
            }
        }
    }

    /**
     * onComplete runs once on each path: interstitials disabled, no ad ready, ad dismissed, or ad
     * failed to show. Each run is launched on lifecycleScope, so it is dropped if the fragment's
     * lifecycle ends first.
     */
    fun openFeatureAfterCategoryAd(onComplete: () -> Unit) {

        if (!remoteConfig.shouldShowInterstitial()) {
            lifecycleScope.launch(Dispatchers.Main) { onComplete() }
            return
        }

        val interstitialAd: InterstitialAd? = googleManager.getInterstitial()

        if (interstitialAd == null) {
            lifecycleScope.launch(Dispatchers.Main) { onComplete() }
        } else {
            // The callback is set before show(), so dismissal and failure both reach onComplete.
            interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()

                    lifecycleScope.launch(Dispatchers.Main) { onComplete() }
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    super.onAdFailedToShowFullScreenContent(error)

                    lifecycleScope.launch(Dispatchers.Main) { onComplete() }
                }

                override fun onAdImpression() {
                    super.onAdImpression()

                    analyticsBroadcast.send(
                        AnalyticsEvent.Custom("interstitial_ad_loaded")
                    )
                }
            }

            interstitialAd.show(requireActivity())
        }
    }

    fun showSubFeatures(tabTag: String) {
        binding?.fcSubFeatures?.let {
            it.visibility = View.VISIBLE

            // measuredHeight is an Int, so the dimension fallback applies only when binding is
            // null. A view not yet measured gives 0, and the animation then starts from 0.
            val measuredHeight = binding?.fcSubFeatures?.measuredHeight
                ?: resources.getDimensionPixelSize(R.dimen.default_feature_list_height)

            // The sub-feature container animates from its current height to labeled_list_height.
            // The trailing block then opens the tab, sets mainContainer's bottom margin to that
            // same height, and resets the feature mode.
            val customEnter = heightAnimator(
                it,
                measuredHeight,
                resources.getDimensionPixelSize(R.dimen.labeled_list_height),
                { hideColors() }) {
                showSubFeature(tabTag)

                (binding?.mainContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                    bottomMargin = resources.getDimensionPixelSize(R.dimen.labeled_list_height)
                }

                launchFeatureMode(FeatureMode.NONE)
            }

            customEnter.start()
        }
    }
}
