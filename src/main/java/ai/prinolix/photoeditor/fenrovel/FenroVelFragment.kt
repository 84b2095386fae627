/*
 * Runs an editor screen where the user picks an effect item from a list and tunes it with a
 * slider, while a view model drives rendering, saving and closing. onCreateView inflates the
 * binding and gives it the view model. onViewCreated sets up the list, subscribes to the view
 * model's one-shot events and sends slider drags and releases back to it. Back presses and overlay
 * selection go through showInterstitialAd, which runs the follow-up action after an ad is
 * dismissed or fails, or right away when no ad is loaded. The binding exists only between
 * onCreateView and onDestroyView, so every use of it goes through a null-safe call.
 */
package ai.prinolix.photoeditor.fenrovel

import ads.model.AdManager
import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.slider.Slider
import com.velvenia.pictroEdit.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import provision.AdsProvisionValidator
import adloader.loadInterstitialAd
import app.analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.config.RemoteConfigManager
import discarddialog.DiscardDialogCreator
import app.dialog.error.ErrorDialogLauncher
import app.editor.items.MarginDecoration
import app.editor.items.SelectionAdapter
import app.editor.items.StrokeDecoration
import app.feature.effect.EffectItemType
import app.framework.utils.DebouncedRunner
import app.framework.utils.EventObserver
import app.framework.utils.popBackStack
import app.fenrovel.FenroVelFragmentBase
import app.fenrovel.RenderModeLambda
import app.fenrovel.RenderSetLambda
import app.fenrovel.RenderUpdateLambda
import app.fenrovel.RequestRenderHandler
import app.fenrovel.SliderValueLambda
import app.framework.utils.debounce
import app.render2.RenderLayer
import app.norlatia.FenroVelBinding
import app.network.NetworkUtils
import app.preferences.PurchasePreferences

class FenroVelFragment : FenroVelFragmentBase() {

  @Inject
  lateinit var sessionManager : AdsProvisionValidator

  val viewModel : FenroVelViewModel by viewModels()
  /**
   * Scoped to the activity, so values posted here outlive this fragment and reach other screens
   * that share the activity.
   */
  val sharedViewModel : EditorSharedViewModel by viewModels({ requireActivity() })

  @Inject
  lateinit var analyticsBroadcast : AnalyticsTracker

  @Inject
  lateinit var errorDialogCreator : ErrorDialogLauncher

  @Inject
  lateinit var discardDialogCreator : DiscardDialogCreator

  @Inject
  lateinit var googleManager : AdManager

  /**
   * Set in onCreateView and cleared in onDestroyView; the fragment itself can outlive its view.
   */
  var binding : FenroVelBinding? = null
  private lateinit var adapter : SelectionAdapter
  private var isFirstLoad = true

  @Inject
  lateinit var storageManager : RemoteConfigManager

  @Inject
  lateinit var consentManager : PurchasePreferences

  /**
   * Shared by all slider drags, so a burst of moves is debounced as one run.
   */
  private val backPressHelper = DebouncedRunner()

  override fun onCreate(savedInstanceState : Bundle?) {
    super.onCreate(savedInstanceState)
    // Registering with this fragment as lifecycle owner removes the callback automatically when
    // the fragment is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this) {
      // The discard prompt appears only once an effect item other than None is chosen; otherwise
      // back simply leaves the screen.
      if (viewModel.featureRepository.state.item.type != EffectItemType.None) {

        showDiscardDialog()
      } else
        popBackStack()
    }
  }

  override fun onCreateView(
      inflater : LayoutInflater,
      container : ViewGroup?,
      savedInstanceState : Bundle?
  ) : View {
    binding = FenroVelBinding.inflate(layoutInflater, container, false)

    binding?.let { binding ->
      with(binding) {
        // Passes the view model's list config and the view model to the layout before the
        // lifecycle owner is set, so bound expressions have data on first layout.
        setEffectState(this@FenroVelFragment.viewModel.listConfig)
        setViewModel(this@FenroVelFragment.viewModel)
        lifecycleOwner = viewLifecycleOwner
      }
    }

    return binding?.getRoot()!!
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    isFirstLoad = true
    // A new adapter is built for each view, so it never keeps a reference to a destroyed
    // RecyclerView.
    adapter = SelectionAdapter(viewModel)
    binding?.featuresList?.setHasFixedSize(true)
    binding?.featuresList?.addItemDecoration(MarginDecoration())
    binding?.featuresList?.addItemDecoration(StrokeDecoration())
    binding?.featuresList?.adapter = adapter

    viewModel.stateEvent.observe(
        viewLifecycleOwner,
        EventObserver<Boolean> { isLoading -> setLoading(isLoading, false) }
    )

    viewModel.saveUri.observe(
        viewLifecycleOwner,
        EventObserver<android.net.Uri> { uri ->
          popBackStack()
          uri?.let { sharedViewModel.postUri(it) }
        }
    )

    // An error always hides the loading card and the frame, then shows the message resource as a
    // short toast.
    viewModel.errorEvent.observe(
        viewLifecycleOwner,
        EventObserver<Int> { messageRes ->
          setLoading(false, false)
          Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
        }
    )

    // Observers
    viewModel.featureItems.observe(viewLifecycleOwner) { effectItems ->
      isFirstLoad = false
      adapter.submitList(effectItems)
    }

    viewModel.requestRenderEvent.observe(
        viewLifecycleOwner,
        EventObserver(RequestRenderHandler(this))
    )

    viewModel.renderUpdateEvent.observe(viewLifecycleOwner, EventObserver(RenderUpdateLambda(this)))

    viewModel.renderSetEvent.observe(
        viewLifecycleOwner,
        EventObserver(RenderSetLambda(this))
    )

    viewModel.renderModeEvent.observe(viewLifecycleOwner, EventObserver(RenderModeLambda(this)))

    viewModel.sliderValueEvent.observe(
        viewLifecycleOwner,
        EventObserver(SliderValueLambda(this))
    )

    // Only the OVERLAY layer starts the gesture upload, and only after the interstitial step
    // completes.
    viewModel.overlayType.observe(viewLifecycleOwner, EventObserver<RenderLayer> {
      if (it == RenderLayer.OVERLAY) {
        showInterstitialAd {
          viewModel.startGestureUpload()
        }
      }
    })

    // A new bitmap result only asks the GL view to redraw; it does not pass the bitmap to the
    // view.
    viewModel.result .observe(
        viewLifecycleOwner,
        EventObserver<android.graphics.Bitmap> { binding?.glView?.requestRender() })

    viewModel.launchUpdatesEvent .
    observe(viewLifecycleOwner, EventObserver<Unit?> { saveFenroVel() })

    viewModel.stateChangeEvent.observe(
        viewLifecycleOwner,
        EventObserver<Boolean> { newState -> setLoading(false, newState) }
    )


    // Moves the slider to the selected index, for example index 3 becomes 3.0f.
    viewModel.selectedIndex.observe(viewLifecycleOwner)
            { binding?.mergeSliderLayout?.valueSlider?.value = it.toFloat() }

    // Every connectivity check rechecks the network and shows the no-connection dialog only when
    // offline.
    viewModel.connectionCheck.observe(viewLifecycleOwner, EventObserver<Unit> {
      if (!NetworkUtils.isOnline(requireContext())) {
        errorDialogCreator.showNoConnectionError(requireActivity())
      }
    })

    // An applied premium overlay, while unpaid, asks for the paywall.
    viewModel.dismiss.observe(viewLifecycleOwner, EventObserver<Unit?> { sharedViewModel.postText("fenrovel") })

    viewModel.messageRes.observe(
        viewLifecycleOwner,
        EventObserver<Int> { message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show() }
    )

    viewModel.stringResult.observe(
        viewLifecycleOwner,
        EventObserver<String> { s -> Toast.makeText(requireContext(), s, Toast.LENGTH_SHORT).show() }
    )


    viewModel.closeEvent.observe(
        viewLifecycleOwner,
        EventObserver<Unit> {
          // Pops only when backPressEd is set, which the discard path does before its own pop.
          if (viewModel.backPressEd)
            popBackStack()
        }
    )

    // Only user drags are forwarded, and they are debounced so rapid moves do not each trigger
    // processing; the release below hands on the final value.
    binding?.mergeSliderLayout?.valueSlider?.addOnChangeListener { slider, value, fromUser ->
      if (fromUser) {
        backPressHelper.debounce {
          viewModel.onSliderValueChanged(slider, value)

        }
      }
    }

    // Truncates the label toward zero, so 42.7 is shown as 42.
    binding?.mergeSliderLayout?.valueSlider?.setLabelFormatter { value : Float ->
      value.toInt().toString()
    }


    binding?.mergeSliderLayout?.valueSlider?.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
      // Reports tracking as false while a finger is down and true on release.
      override fun onStartTrackingTouch(slider : Slider) {
        viewModel.handleSliderState(false)
      }

      override fun onStopTrackingTouch(slider : Slider) {
        viewModel.handleSliderState(true)
        // The release sends slider.value directly, outside the debouncer, so the final position
        // always arrives.
        viewModel.onSliderValueChanged(slider, slider.value)
      }
    })

    binding?.toolbar?.let { toolbar ->
      val actionDone = toolbar.menu.findItem(R.id.action_sub_feature_download)
      actionDone?.apply {
        isEnabled = true
        setOnMenuItemClickListener {
          viewModel.onDoneClick()
          true
        }
      }

      // The non-premium item is hidden, and its click handler only consumes the click.
      val actionNonPremium = toolbar.menu.findItem(R.id.action_non_premium)
      actionNonPremium?.apply {
        isVisible = false

        setOnMenuItemClickListener { true }
      }

    }

    // Starts loading an ad early so showInterstitialAd can find it later; until then the actions
    // run without an ad.
    googleManager.loadInterstitialAd(this@FenroVelFragment)

    if (!NetworkUtils.isOnline(requireContext())) {
      errorDialogCreator.showNoConnectionError(requireActivity())
    }
  }

  /**
   * Example: setLoading(false, true) hides the card, stops the animation, shows the frame and
   * enables the slider.
   */
  fun setLoading(isLoading : Boolean, frameChangeState : Boolean) {
    if(isLoading){
      binding?.let {itBinding->
        itBinding.loadingLayout.cardView.visibility = View.VISIBLE
        itBinding.loadingLayout.loadingView.playAnimation()
      }
    }else{
      binding?.let {itBinding->
        itBinding.loadingLayout.cardView.visibility = View.GONE
        itBinding.loadingLayout.loadingView.cancelAnimation()
      }
    }

    binding?.let {
      it.frameContainer.isVisible = frameChangeState
      if(frameChangeState)
        it.slider.isEnabled = true
      else
        it.slider.isEnabled = false
    }
  }

  private fun showDiscardDialog() {
    val activity = activity ?: return
    discardDialogCreator.show(activity) {
      // Waits until the fragment is at least started before showing the ad, so a confirmation made
      // while stopped is held back.
      lifecycleScope.launchWhenStarted {
        showInterstitialAd {
          viewModel.backPressEd = true
          popBackStack()
        }
      }
    }
  }

  /**
   * Runs the action b exactly once on the main thread, whether an ad is shown or not.
   */
  private fun showInterstitialAd(b : () -> Unit) {
    when(val ad = googleManager.getInterstitial()){
      // With no loaded ad the action runs at once, through lifecycleScope, so it is cancelled if
      // the lifecycle ends first.
      null -> lifecycleScope.launch(Dispatchers.Main){
        b.invoke()
      }
      else -> ad.apply {
        // Setting this callback replaces any callback already set on the same ad object.
        fullScreenContentCallback = object : FullScreenContentCallback() {
          override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            lifecycleScope.launch(Dispatchers.Main){
              b.invoke()
            }
          }

          // A failed show still runs the action, so navigation and uploads are not held up by the
          // ad.
          override fun onAdFailedToShowFullScreenContent(error: AdError) {
            super.onAdFailedToShowFullScreenContent(error)
            lifecycleScope.launch(Dispatchers.Main){
              b.invoke()
            }
          }

          // An impression only logs analytics; the action waits for dismissal.
          override fun onAdImpression() {
            super.onAdImpression()
            analyticsBroadcast.logEvent(AnalyticsEvent.AdImpression(provider = "interstitial_ad_loaded"))
          }
        }
        show(requireActivity())
      }
    }
  }

  // Members the save and close coroutines use, by their names.
  val purchasePreferences get() = consentManager
  val adsProvisionValidator get() = sessionManager

  /** Hides the image, the bottom bar and the progress card while an ad covers the screen. */
  fun resetViews() {
    binding?.loadingLayout?.root?.isVisible = false
    binding?.frameContainer?.isVisible = false
    binding?.brightnessSlider?.isEnabled = false
    binding?.bottomBar?.root?.isVisible = false
  }

  /**
   * Used by code outside this file that only needs to close the screen.
   */
  fun closeScreen() = popBackStack()

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  companion object
}
