/*
 * Runs the photo editor screen. It inflates the editor layout, connects each editor view model
 * stream to an observer object that is handed this fragment, and sends the back, toolbar, save,
 * background and premium actions through one shared launcher tied to lifecycleScope. The binding
 * exists only between onCreateView and onDestroyView, so all view access uses safe calls. The
 * activity-scoped shared view model links this screen to the save flow. toggleLottie shows or
 * hides the progress animation from outside the fragment.
 */
package ai.prinolix.photoeditor.feature.editor

import ai.prinolix.photoeditor.feature.parent.editor.ParentEditorViewModel
import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import ads.model.AdManager
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.databinding3.EditorBinding
import adloader.isAllowToShowInterstitialAd
import adloader.loadInterstitialAd
import app.analytics.AnalyticsEvent
import app.editor.fragment.EditorBaseFragment
import app.editor.fragment.AbortObserver
import app.editor.fragment.ActionOptionObserver
import app.editor.fragment.AdapterListObserver
import app.editor.fragment.BaseTextureObserver
import app.editor.fragment.BooleanStateObserver
import app.editor.fragment.LoadingStateObserver
import app.editor.fragment.RenderRequestObserver
import app.editor.fragment.RendererEventObserver
import app.editor.fragment.SaveResultObserver
import app.editor.fragment.SurfaceSizeObserver
import app.editor.fragment.ViewportSizeObserver
import app.list.EffectElementAdapter
import status.StatusProvider
import app.framework.utils.DebouncedRunner
import app.framework.utils.EventObserver
import javax.inject.Inject

@AndroidEntryPoint
class EditorFragment : EditorBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. It is public so toggleLottie can reach the
     * views through a fragment reference. Every access uses ?. because it is null whenever no view
     * exists.
     */
    var binding: EditorBinding? = null

    @Inject
    lateinit var subscriptionListener: StatusProvider

    @Inject
    lateinit var googleManager: AdManager

    internal val editorViewModel: EditorViewModel by viewModels()
    /**
     * Scoped to the activity, so the same instance outlives this fragment and is shared with other
     * fragments of the activity. It is passed into saveImage.
     */
    private val sharedViewModel: EditorSharedViewModel by viewModels({ requireActivity() })
    val parentViewModel: ParentEditorViewModel by viewModels({ requireActivity() })

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    /**
     * One instance handles the back callback and all four click handlers, and each action gets
     * lifecycleScope.
     */
    val launcher = DebouncedRunner()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering with this as the lifecycle owner keeps the callback active only while the
        // fragment is started and removes it when the fragment is destroyed. The editor state is
        // cleared before the back stack is popped.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            launcher.launchDebounced({
                editorViewModel.clearForOnActivityDestroyed(requireContext())
                findNavController().popBackStack()
            }, lifecycleScope)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The data-binding layout receives the view model and the view's lifecycle owner, so
        // layout expressions stop observing when the view is destroyed, not when the fragment is.
        return EditorBinding.inflate(inflater).apply {
            binding = this
            viewModel = editorViewModel
            lifecycleOwner = viewLifecycleOwner
        }.root
    }


    override fun onDestroyView() {
        // Cleared before super so no reference to the destroyed views is kept. Later calls such as
        // toggleLottie then find null and do nothing.
        binding = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack, and always before
        // any observers are attached.
        editorViewModel.init()

        binding?.featureList?.adapter = EffectElementAdapter(editorViewModel)

        editorViewModel.unhandledError.observe(viewLifecycleOwner, EventObserver(AbortObserver(this)))
        editorViewModel.loadingState.observe(
            viewLifecycleOwner,
            EventObserver(LoadingStateObserver(this))
        )
        editorViewModel.bitmap.observe(
            viewLifecycleOwner,
            EventObserver(BaseTextureObserver(this))
        )
        editorViewModel.renderRequest.observe(
            viewLifecycleOwner,
            EventObserver(RenderRequestObserver(this))
        )
        editorViewModel.graphRendered.observe(
            viewLifecycleOwner,
            EventObserver(ViewportSizeObserver(this))
        )
        editorViewModel.placeholderRendered.observe(
            viewLifecycleOwner,
            EventObserver(SurfaceSizeObserver(this))
        )
        editorViewModel.renderMode.observe(
            viewLifecycleOwner,
            EventObserver(RendererEventObserver(this))
        )
        // features is the only stream here delivered through a plain Observer rather than
        // EventObserver.
        editorViewModel.features.observe(viewLifecycleOwner, Observer(AdapterListObserver(this)))
        editorViewModel.selection.observe(
            viewLifecycleOwner,
            EventObserver(ActionOptionObserver(this))
        )
        editorViewModel.editorEvent.observe(
            viewLifecycleOwner,
            EventObserver(SaveResultObserver(this))
        )
        sharedViewModel.toggleEventView.observe(
            viewLifecycleOwner,
            EventObserver(BooleanStateObserver(this))
        )

        googleManager.loadInterstitialAd(this)
        binding?.toolbar?.setNavigationOnClickListener {
            launcher.launchDebounced({
                // Sends the click through the dispatcher, so the callback registered in onCreate
                // handles it exactly like a system back press.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }, lifecycleScope)
        }

        binding?.saveButton?.setOnClickListener {
            launcher.launchDebounced({
                // Ad eligibility is read at click time only to choose the analytics label,
                // "save_with_ad" or "save". The save itself runs the same way in both cases.
                val isAllowToShowAd = googleManager.isAllowToShowInterstitialAd()
                analyticsTracker.logEvent(AnalyticsEvent.EditingFeature(if (isAllowToShowAd) "save_with_ad" else "save", "editor"))
                editorViewModel.saveImage(sharedViewModel)
            }, lifecycleScope)
        }

        binding?.feedbackButton?.setOnClickListener {
            launcher.launchDebounced({
                // The binding's second toolbar icon opens the background editor.
                analyticsTracker.logEvent(AnalyticsEvent.FeatureSelected("Background"))
                findNavController().navigate(EditorFragmentDirections.editorToBgEditor())
            }, lifecycleScope)
        }

        binding?.premiumButton?.setOnClickListener {
            launcher.launchDebounced({
                analyticsTracker.logEvent(AnalyticsEvent.FeatureSelected("Premium"))
                findNavController().navigate(EditorFragmentDirections.editorToInapp())
            }, lifecycleScope)
        }

        // Checked once per view creation, so a status change while the screen is shown does not
        // update the button.
        if (subscriptionListener.status) {
            binding?.premiumButton?.visibility = View.GONE
        } else {
            binding?.premiumButton?.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * With isSaving true the animation is shown and started, and with false it is hidden and
         * cancelled. If the fragment has no view, binding is null and nothing happens.
         */
        fun toggleLottie(fragment: EditorFragment, isSaving: Boolean) {
            val animationView = fragment.binding?.progressBar?.animationView
            if (isSaving) {
                animationView?.visibility = View.VISIBLE
                animationView?.playAnimation()
            } else {
                animationView?.visibility = View.GONE
                animationView?.cancelAnimation()
            }
        }
    }
}
