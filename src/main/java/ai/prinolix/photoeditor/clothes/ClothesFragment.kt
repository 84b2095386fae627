package ai.prinolix.photoeditor.clothes

import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import ai.prinolix.photoeditor.dravevel.view.GLView
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.lifecycle.attach
import ads.model.AdManager
import provision.AdsProvisionValidator
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.animation.animateHeight
import app.clothes.HiltFragmentBase
import app.clothes2.ClothesBinding
import app.config.RemoteConfigManager
import discarddialog.DiscardDialogCreator
import app.dialog.error.ErrorDialogLauncher
import app.editor.items.MarginDecoration
import app.editor.items.SelectionAdapter
import app.framework.utils.DebouncedRunner
import app.framework.utils.EventObserver
import app.framework.utils.hideLoadingDialog
import app.navigation.NavigationManager
import app.preferences.PurchasePreferences
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.slider.Slider
import com.velvenia.pictroEdit.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A Fragment class to bind the clothes feature to UI and functionality. */
@AndroidEntryPoint
class ClothesFragment : HiltFragmentBase() {

    private val clothesViewModel by viewModels<ClothesViewModel>()
    /**
     * Scoped to the activity, so this instance is shared with the other fragments of the same
     * activity rather than owned by this fragment.
     */
    val sharedViewModel by viewModels<EditorSharedViewModel>(ownerProducer = { requireActivity() })

    private var binding: ClothesBinding? = null

    private lateinit var adapter: SelectionAdapter

    /**
     * Lazy so that childFragmentManager is only read on first use, after the fragment is attached.
     */
    private val subFeaturesAdapter by lazy {
        NavigationManager(
            childFragmentManager,
            R.id.fcSubFeatures,
            androidx.databinding.a_2()
        )
    }

    @Inject lateinit var analyticsBroadcast: AnalyticsTracker
    @Inject lateinit var preferences: PurchasePreferences
    @Inject lateinit var discardDialogCreator: DiscardDialogCreator
    @Inject lateinit var featureDialog: ErrorDialogLauncher
    @Inject lateinit var googleManager: AdManager
    @Inject lateinit var remoteConfig: RemoteConfigManager
    @Inject lateinit var appConfig: AdsProvisionValidator

    private var isActive = true
    private val featureOpener: DebouncedRunner = DebouncedRunner()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so while it is active a back press shows the discard
        // dialog instead of leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            showDiscardDialog()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<ClothesBinding>(
            layoutInflater,
            R.layout.fragment_clothes,
            container,
            false
        )
        binding?.run {
            feature = clothesViewModel.feature
            viewModel = clothesViewModel
            lifecycleOwner = this@ClothesFragment.viewLifecycleOwner

            featureTaskBar.valueSlider.run {
                addOnChangeListener { slider, value, _ ->
                    clothesViewModel.onSliderValueChanged(slider, value)
                }
                // The slider runs from 0 to 100 but the label is centred on zero; a value of 75
                // reads "25" and 0 reads "-50".
                setLabelFormatter {
                    "${it.toInt() - 50}"
                }
            }
            binding?.featureTaskBar?.splitSlider?.addOnChangeListener { slider, value, _ ->
                clothesViewModel.onSliderValueChanged(slider, value)
            }

            // A value of 42.6 is labelled "43".
            binding?.featureTaskBar?.splitSlider?.setLabelFormatter {
                it.roundToInt().toString()
            }
        }
        // Cannot be null here, as it was assigned just above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.apply {
            setNavigationOnClickListener {
                showDiscardDialog()
            }
            val actionDownload = menu.findItem(R.id.action_sub_feature_download)
            actionDownload?.apply {
                isEnabled = true
                setOnMenuItemClickListener {
                    clothesViewModel.download()
                    true
                }
            }

            val actionPremium = menu.findItem(R.id.action_non_premium)
            actionPremium?.apply {
                // The premium action is hidden, and a click on it is consumed without doing
                // anything.
                isVisible = false
                setOnMenuItemClickListener {
                    true
                }
            }
        }
        binding?.featureTaskBar?.valueSlider?.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                // Start of a drag passes true; the end of the drag uses the call's default for
                // that argument.
                clothesViewModel.onValueSliderTouch(slider, true)
            }

            override fun onStopTrackingTouch(slider: Slider) {
                clothesViewModel.onValueSliderTouch(slider)
            }
        })
        binding?.glView?.setFingerListener(object : GLView.FingerListener {
            override fun onTouch(value: Float, x: Float, y: Float) {
                clothesViewModel.gotTouch(value, x, y)
            }
        })
        // Initialize adapter for recycler view.
        adapter = SelectionAdapter(viewModel = clothesViewModel)

        // Set item decoration for the recycler view.
        binding?.featuresRecyclerView?.addItemDecoration(MarginDecoration())
        // With no item animator, resubmitted lists update without change animations.
        binding?.featuresRecyclerView?.itemAnimator = null

        // Set adapter for the recycler view.
        binding?.featuresRecyclerView?.adapter = adapter

        clothesViewModel.showError.observe(viewLifecycleOwner, EventObserver {
            featureDialog.callErrorDialog(
                context = requireContext(),
                title = it.title?.getString(requireContext()),
                content = it.content?.getString(requireContext()),
                action = it.action?.getString(requireContext())
            )
        })

        clothesViewModel.imageToLoad.observe(viewLifecycleOwner, EventObserver {
            // Runs in the fragment's scope, not the view's, so loading continues after the view is
            // destroyed until the fragment itself is.
            lifecycleScope.launch {
                clothesViewModel.loadImage(requireContext(), it)
            }
        })

        clothesViewModel.clothesUi.observe(viewLifecycleOwner) {
            hideLoading()
        }
        clothesViewModel.showSubFeatures.observe(viewLifecycleOwner, EventObserver {
            expandSubFeatures(it)
        })
        clothesViewModel.clothesList.observe(viewLifecycleOwner) { clothes ->
            lifecycleScope.launch(Dispatchers.Main) {
                adapter.submitList(clothes)
            }
        }
        clothesViewModel.scrollToPosition.observe(viewLifecycleOwner, EventObserver {
            binding?.featuresRecyclerView?.smoothScrollToPosition(it)
        })

        clothesViewModel.showGlView.observe(viewLifecycleOwner, EventObserver {
            binding?.glView?.isVisible = true
        })

        clothesViewModel.initiate.observe(viewLifecycleOwner, EventObserver {
            Log.d("ClothesFragment", "Initiating (${it.javaClass.simpleName})...")
            lifecycleScope.launch {
                clothesViewModel.loadImage(requireActivity(), it)
            }
        })

        clothesViewModel.renderable.observe(viewLifecycleOwner, EventObserver {
            binding?.glView?.setRenderable(it)
        })

        clothesViewModel.state.observe(viewLifecycleOwner, EventObserver {
            hideLoading()
        })

        clothesViewModel.renderableList.observe(viewLifecycleOwner, EventObserver {
            binding?.glView?.setRenderableList(it)
        })

        clothesViewModel.renderDataReady.observe(viewLifecycleOwner, EventObserver {
            // Render data is only applied while the view binding still exists.
            binding?.let { clothesViewModel.applyRenderData() }
        })

        clothesViewModel.gesture.observe(viewLifecycleOwner, EventObserver {
            binding?.glView?.runGesture(it)
        })

        clothesViewModel.renderRequest.observe(viewLifecycleOwner, EventObserver {
            binding?.glView?.requestRender()
        })

        clothesViewModel.openFeature.observe(viewLifecycleOwner, EventObserver {
            openFeatureAfterCategoryAd(it)
        })

        clothesViewModel.featureSlider.observe(viewLifecycleOwner) {
            binding?.featureTaskBar?.valueSlider?.run {
                // Fixes the range to 0..100, which the label formatter above assumes when it
                // subtracts 50.
                valueFrom = 0f
                valueTo = 100f
            }
            hideLoading()
        }

        clothesViewModel.result.observe(viewLifecycleOwner, EventObserver {
            hideLoading()
            clothesViewModel.getResult(requireContext(), it)
        })

        clothesViewModel.outputFile.observe(viewLifecycleOwner) {
            hideLoading()
            clothesViewModel.onSubFeatureUpdated(it)
        }

        clothesViewModel.openGallery.observe(viewLifecycleOwner, EventObserver {
            sharedViewModel.openGallery()
        })

        clothesViewModel.segmentationMode.observe(viewLifecycleOwner, EventObserver {
            // Only modes 1 and 2 have a label; any other mode clears the text.
            val label = when (it) {
                2 -> getString(R.string.d_segmentation)
                1 -> getString(R.string.s_segmentation)
                else -> ""
            }
            binding?.featureTaskBar?.tvSplitSlider?.text = label
        })

        clothesViewModel.showInterstitial.observe(viewLifecycleOwner, EventObserver {
            // The ad is shown with a no-op action, so nothing opens after it closes.
            openFeatureAfterCategoryAd {}
        })

        googleManager.attach(this)
    }

    private fun hideLoading() {
        hideLoadingDialog()
    }

    private fun showSecondaryList(tag: String) {
        Log.d("ClothesFragment", "showSecondaryList(tag: $tag)")
        // Failures from showing the list are only printed, so the container stays expanded even
        // when no list appears.
        try {
            subFeaturesAdapter.showFeatureList(tag)
        } catch (ise: IllegalStateException) {
            ise.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Expands the sub-features container to the labeled list height, then shows the list for [tag].
     */
    fun expandSubFeatures(tag: String) {
        binding?.subFeaturesContainer?.let { subFeaturesContainer ->
            subFeaturesContainer.visibility = View.VISIBLE
            // The expand animation starts from the container's current measured height and ends at
            // the labeled list height.
            val measuredHeight = binding?.subFeaturesContainer?.measuredHeight
                ?: resources.getDimensionPixelSize(R.dimen.default_feature_list_height)
            val targetHeight = resources.getDimensionPixelSize(R.dimen.labeled_list_height)
            subFeaturesContainer.animateHeight(measuredHeight, targetHeight, {}) {
                showSecondaryList(tag)
                // The background's bottom margin is set to the same height as the expanded
                // container.
                val lp = binding?.bgRvFeatures?.layoutParams as? ViewGroup.MarginLayoutParams
                lp?.bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.labeled_list_height)
                clothesViewModel.onSubFeaturesShown()
                // The GL view is only made visible once the fragment is at least started; if the
                // animation ends while stopped, this waits.
                lifecycleScope.launchWhenStarted {
                    binding?.glView?.isVisible = true
                }
            }.start()
        }
    }

    /**
     * Function to show discard dialog.
     */
    private fun showDiscardDialog() {
        // No dialog is shown if the fragment is detached; confirming pops the activity's back
        // stack.
        activity?.let {
            discardDialogCreator.show(it) {
                it.supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Function to open feature after AD is displayed.
     */
    fun openFeatureAfterCategoryAd(action: () -> Unit) {
        // The action always runs, on the main thread: right away when the remote flag is off or no
        // interstitial is available, otherwise once the ad closes or fails. Because it runs in
        // lifecycleScope, it is dropped if the fragment is destroyed first.
        if (remoteConfig.isCategorySelectionAdEnabled()) {
            googleManager.getInterstitial()?.let { ad ->
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        lifecycleScope.launch(Dispatchers.Main) {
                            action.invoke()
                        }
                    }

                    // A failed show still runs the action, so the feature opens even without the
                    // ad.
                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                        super.onAdFailedToShowFullScreenContent(error)
                        lifecycleScope.launch(Dispatchers.Main) {
                            action.invoke()
                        }

                    }

                    // Each impression is tracked under the "interstitial_ad_loaded" label.
                    override fun onAdImpression() {
                        super.onAdImpression()
                        analyticsBroadcast.track(
                            AnalyticsEvent.AdImpression("interstitial_ad_loaded")
                        )
                    }
                }
                // Showing needs the host activity; this throws if the fragment is not attached.
                ad.show(requireActivity())
            } ?: lifecycleScope.launch(Dispatchers.Main) {
                action.invoke()
            }
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                action.invoke()
            }
        }
    }

    companion object
}
