/*
 * Hosts the enhance editor screen and wires its view model, menu, feature list and interstitial
 * ad. onCreateView inflates the binding and binds the view model. onViewCreated then disables the
 * download item, builds a horizontal feature list whose selection action points back at this
 * fragment, and starts observers in the view lifecycle scope. The binding lives only between
 * onCreateView and onDestroyView, so members that use it go through safe calls. runWithAd runs a
 * given action straight away when no interstitial is loaded, or else after the ad is dismissed or
 * fails to show.
 */
package ai.prinolix.photoeditor.editor.ui

import ads.model.AdManager
import app.enhance.list.EnhanceEditorAdapter
import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.velvenia.pictroEdit.R
import dagger.hilt.android.AndroidEntryPoint
import app.enhance.databinding.FragmentEnhanceEditorBinding
import discarddialog.DiscardDialogCreator
import app.enhance.coroutines.BaseHiltFragment
import app.enhance.coroutines.EnhanceItemSelectedAction
import app.enhance.coroutines.EnhanceMenuClickListener
import app.enhance.coroutines.SetObserversCoroutine
import app.dialog.error.ErrorDialogLauncher
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.transition.AutoTransition
import android.transition.TransitionManager
import app.adjust.AdjustEnhanceMenuListener
import provision.AdsProvisionValidator
import app.config.RemoteConfigManager
import transitions.SharedElementTransition

@AndroidEntryPoint
class EnhanceEditorFragment : BaseHiltFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; stays null outside the view's lifetime.
     */
    var binding: FragmentEnhanceEditorBinding? = null
    val viewModel by viewModels<EnhanceEditorViewModel>()
    /**
     * Assigned in onViewCreated, so reading it earlier throws.
     */
    lateinit var enhanceAdapter: EnhanceEditorAdapter

    // The shared view model is scoped to the hosting activity.
    val sharedViewModel = viewModels<EditorSharedViewModel>({ requireActivity() })

    @Inject
    lateinit var analyticsBroadcast: AnalyticsTracker

    @Inject
    lateinit var adsProvisionValidator: AdsProvisionValidator

    @Inject
    lateinit var errorDialogCreator: ErrorDialogLauncher

    @Inject
    lateinit var discardDialogCreator: DiscardDialogCreator

    @Inject
    lateinit var googleManager: AdManager

    @Inject
    lateinit var remoteConfig: RemoteConfigManager


    /**
     * Called with false from onViewCreated. Each call also re-attaches the click listeners. Does
     * nothing if the binding is null or the menu lacks an item. The non-premium item is always
     * hidden here.
     */
    fun setSaveEnabled(hasEnableState: Boolean) {
        binding?.toolbar?.apply {
            menu.findItem(R.id.action_sub_feature_download)?.apply {
                isEnabled = hasEnableState
                setOnMenuItemClickListener(EnhanceMenuClickListener(this@EnhanceEditorFragment))
            }

            menu.findItem(R.id.action_non_premium)?.apply {
                isVisible = false
                setOnMenuItemClickListener(AdjustEnhanceMenuListener(1, this@EnhanceEditorFragment))
            }
        }
    }


    /**
     * With no interstitial, the action is posted to the main thread at once. Otherwise it waits
     * until the ad closes or fails to show. Either way it runs in the fragment's lifecycleScope,
     * so it is dropped if the fragment is destroyed first.
     */
    fun runWithAd(numberOfDownloads_old: () -> Unit) {
        val adItem = googleManager.getInterstitial()

        if (adItem == null) {
            Log.d("EnhanceEditorFragmentTAG", "showEnhanceAd: add null")
            lifecycleScope.launch(Dispatchers.Main) {
                numberOfDownloads_old()
            }
        } else {
            Log.d("EnhanceEditorFragmentTAG", "showEnhanceAd: add not null")
            adItem.fullScreenContentCallback = object :
                FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    lifecycleScope.launch(Dispatchers.Main) {
                        numberOfDownloads_old()
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)

                    lifecycleScope.launch(Dispatchers.Main) {
                        numberOfDownloads_old()
                    }
                }

                // An impression only logs analytics; the action still waits for dismissal or
                // failure.
                override fun onAdImpression() {
                    super.onAdImpression()
                    analyticsBroadcast.logEvent(AnalyticsEvent.AdImpression("interstitial_ad_loaded"))
                }
            }
            // requireActivity throws if the fragment is no longer attached.
            adItem.show(requireActivity())
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so the transition is in place before the enter animation starts.
        sharedElementEnterTransition = SharedElementTransition(requireContext()).create()

        // Passing this ties the callback to the fragment's lifecycle. While active it consumes
        // back presses, so default back navigation doesn't run; it only asks the view model to
        // update its accept state.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.updateAcceptEnabled()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEnhanceEditorBinding.inflate(layoutInflater, container, false)

        binding?.apply {
            setEnhanceItem(this@EnhanceEditorFragment.viewModel.enhanceToolbarConfig)
            setViewModel(this@EnhanceEditorFragment.viewModel)
            // Using the view lifecycle stops data binding updates once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        // The binding was assigned just above, so the assertion cannot fail here.
        return binding?.root!!
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rootLayout?.apply {
            // Animates layout changes made to the root in the next frame.
            TransitionManager.beginDelayedTransition(this, AutoTransition())
        }

        setSaveEnabled(false)

        enhanceAdapter = EnhanceEditorAdapter(EnhanceItemSelectedAction(this@EnhanceEditorFragment))

        binding?.bgRvFeatures?.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = enhanceAdapter
            // Clearing the item animator stops change animations when items are rebound.
            itemAnimator = null
        }

        // The view lifecycle scope cancels the observers when the view is destroyed, so they never
        // touch a null binding.
        viewLifecycleOwner.lifecycleScope.launch { SetObserversCoroutine(this@EnhanceEditorFragment).run() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy so the fragment doesn't hold it after the view is gone.
        binding = null
    }

    companion object
}
