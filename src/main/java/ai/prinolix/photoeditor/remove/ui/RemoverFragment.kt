/*
 * Runs an editing screen that removes content from an image: it inflates a data-bound layout,
 * attaches listener objects to the refine slider, undo button and brush toggle group, and
 * subscribes many handler objects to the view model's LiveData streams. State lives in a
 * fragment-scoped RemoverViewModel and an activity-scoped EditorSharedViewModel, and the handlers
 * receive this fragment so they can reach both. Back presses check hasChanges, then show the
 * discard dialog or pop the back stack. The binding exists only between onCreateView and
 * onDestroyView, and the public suspend helpers hand the fragment to separate configurator
 * classes.
 */
package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import javax.inject.Inject
import ads.model.AdManager
import app.config.RemoteConfigManager
import app.remover.ui.RemoverBinding
import discarddialog.DiscardDialogCreator
import app.dialog.error.ErrorDialogLauncher
import app.gallery.support.ActionClickListener
import provision.AdsProvisionValidator
import app.remover.ActionResultHandler
import app.remover.AnimationToggleAction
import app.remover.BitmapReadyHandler
import app.remover.FragmentRefreshAction
import app.remover.MixedDispatcher
import app.remover.PermissionCheckListener
import app.remover.RemoverErrorHandler
import app.remover.RemoverFragmentBase
import app.remover.RemoverLoadingObserver
import app.remover.RemoverStateObserver
import app.remover.RemoverUiStateHandler
import app.remover.RemoverVisibilityHandler
import app.remover.RenderRequestAction
import app.remover.RenderStateObserver
import app.remover.RendererBitmapObserver
import app.remover.RendererModeObserver
import app.remover.RendererResizeObserver
import app.remover.ResultHandler
import app.remover.SliderChangeListener
import app.remover.SliderTouchListener
import app.remover.SliderValueListener
import app.remover.SliderValueObserver
import app.remover.ToggleModeListener
import analytics.AnalyticsTracker
import android.transition.TransitionInflater
import app.framework.utils.EventObserver
import adloader.loadInterstitialAd
import app.framework.utils.showFragmentToast
import ai.prinolix.photoeditor.dravevel.view.GLView
import app.remover.GLGesturesConfigurator
import app.remover.SliderLayoutUpdater
import app.remover.drawEraseEventCoroutine
import editor.drawerase.DrawEraseState
import app.framework.utils.popBackStack

class RemoverFragment : RemoverFragmentBase()  {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view lifecycle;
     * code here reaches it through safe calls.
     */
    var binding: RemoverBinding? = null

    @Inject
    lateinit var errorDialogCreator: ErrorDialogLauncher

    @Inject
    lateinit var discardDialogCreator: DiscardDialogCreator

    @Inject
    lateinit var remoteConfig: RemoteConfigManager

    @Inject
    lateinit var analyticsBroadcast: AnalyticsTracker

    @Inject
    lateinit var adsProvisionValidator: AdsProvisionValidator

    /**
     * Scoped to this fragment, so its state survives view recreation, while the observers below
     * are tied to the view lifecycle.
     */
    val viewModel by viewModels<RemoverViewModel>()

    // Shared with the hosting activity.
    val sharedViewModel by viewModels<EditorSharedViewModel>({ requireActivity() })

    @Inject
    lateinit var googleManager: AdManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The framework's move transition animates shared elements into this screen.
        val animation = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        sharedElementEnterTransition = animation

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Unsaved edits lead to the discard dialog instead of leaving directly.
            if (viewModel.hasChanges()) {
                showDiscardDialog(this@RemoverFragment)
            }
            else {
                popBackStack()
            }
        }
    }

    /**
     * See [Fragment.onCreateView]
     *
     * Set up the fragment's user interface, i.e, [binding].
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate fragment view and bind data.
        val newBinding = RemoverBinding.inflate(layoutInflater, container, false)
        // The binding is stored before the slider setup because the next block reads it through
        // the field.
        binding = newBinding
            .apply {
                // Setting lifecycleOwner lets the layout's LiveData expressions update while the
                // view is alive.
                state = this@RemoverFragment.viewModel.optionHeader
                viewModel = this@RemoverFragment.viewModel
                lifecycleOwner = viewLifecycleOwner
            }

        // Setup refine slider manually.
        binding?.loadingBinding?.slider?.apply {
            // Label formatting and value changes are handled by separate classes, each given this
            // fragment.
            setLabelFormatter(MixedDispatcher(0))
            addOnChangeListener(SliderChangeListener(this@RemoverFragment))
        }
        // Attached through newBinding, which refers to the same slider as the block above but is
        // not nullable.
        newBinding.loadingBinding.slider.addOnSliderTouchListener(SliderTouchListener(this))

        // Return the view.
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup "undo button", mode group and loading slider.
        binding?.undoButton?.setOnClickListener(ActionClickListener(this, 1))
        // The undo button and the toggle group also forward their events to objects that receive
        // this fragment.
        binding?.brushToggleGroup?.addOnButtonCheckedListener(ToggleModeListener(this))

        // Every observer uses viewLifecycleOwner, so subscriptions end in onDestroyView and are
        // added again on the next onViewCreated without piling up.
        viewModel.sliderEvent.observe(viewLifecycleOwner, EventObserver(SliderValueListener(this)))

        // Observe error messages.
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(RemoverErrorHandler(this)))

        // Observe UI state changes.
        viewModel.uiStates.observe(viewLifecycleOwner, RemoverUiStateHandler(this))

        // Visibility, loading, state and action results each arrive as EventObserver-wrapped
        // events with their own handler.
        viewModel.visibilityEvent.observe(viewLifecycleOwner, EventObserver(RemoverVisibilityHandler(this)))

        viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver(RemoverLoadingObserver(this)))

        viewModel.stateEvent.observe(viewLifecycleOwner, EventObserver(RemoverStateObserver(this)))

        viewModel.actionResult.observe(viewLifecycleOwner, EventObserver(ActionResultHandler(this)))

        // Handles for bitmaps.
        viewModel.bitmapReady
                .observe(viewLifecycleOwner, EventObserver(BitmapReadyHandler(this)))

        // Like uiStates and sliderValue, result is observed directly and not wrapped in
        // EventObserver.
        viewModel.result.observe(viewLifecycleOwner, ResultHandler(this))

        // The renderer streams (request, state, bitmap, resize, mode) each get their own handler
        // object.
        viewModel.renderRequest.observe(viewLifecycleOwner, EventObserver(RenderRequestAction(this)))

        viewModel.renderState.observe(viewLifecycleOwner, EventObserver(RenderStateObserver(this)))

        viewModel.rendererBitmap.observe(viewLifecycleOwner, EventObserver(RendererBitmapObserver(this)))

        viewModel.rendererResize.observe(viewLifecycleOwner, EventObserver(RendererResizeObserver(this)))

        viewModel.rendererMode.observe(viewLifecycleOwner, EventObserver(RendererModeObserver(this)))

        viewModel.sliderValue.observe(viewLifecycleOwner, SliderValueObserver(this))

        viewModel.permissionCheck
                .observe(viewLifecycleOwner, EventObserver(PermissionCheckListener(this)))

        viewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver(FragmentRefreshAction(this)))


        viewModel.animationToggle.observe(viewLifecycleOwner, EventObserver(AnimationToggleAction(this)))

        // Spent removal tries while unpaid open the premium screen.
        viewModel.premiumEvent.observe(viewLifecycleOwner, EventObserver<String> { sharedViewModel.postText(it) })

        // The event carries a string resource id, which getString resolves before the toast is
        // shown.
        viewModel.hintEvent.observe(viewLifecycleOwner, EventObserver<Int> { showFragmentToast(getString(it)) })

        // An interstitial ad load starts each time the view is created.
        googleManager.loadInterstitialAd(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }



    /**
     * Shows the same dialog as a back press with changes, but without checking hasChanges.
     */
    fun showExitDialog() = showDiscardDialog(this)

    fun close() = popBackStack()

    /**
     * Must be called from a coroutine; the work runs in GLGesturesConfigurator with this fragment
     * and the given view.
     */
    suspend fun configureGlGestures(glView: GLView) = GLGesturesConfigurator(this, glView).run()

    /**
     * Hands the draw/erase state and GL view to drawEraseEventCoroutine along with this fragment.
     */
    suspend fun handleDrawEraseEvent(state: DrawEraseState, glView: GLView) =
        drawEraseEventCoroutine(this, state, glView)

    /**
     * Passes the slider value to SliderLayoutUpdater, which runs with this fragment.
     */
    suspend fun updateSliderLayout(value: Float) = SliderLayoutUpdater(this, value).run()

    companion object {
        const val DEFAULT_MODE = 0

        // Does nothing when the fragment has no activity; otherwise the dialog's left button pops
        // the back stack and leaves the screen.
        fun showDiscardDialog(fragment: RemoverFragment) {
            fragment.run {
                activity?.let { activity ->
                    discardDialogCreator.show(
                        hostActivity = activity,
                        leftButtonAction = { popBackStack() },
                    )
                }
            }
        }
    }
}
