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
import app.dialog.error.ErrorDialogLauncher
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layouttransition.ContentTransition
import app.adjust.AdjustEnhanceMenuListener
import provision.AdsProvisionValidator
import app.config.RemoteConfigManager
import transition.HttpResponse
import transition.Logger2

@AndroidEntryPoint
class EnhanceEditorFragment : BaseHiltFragment() {

    /**
     * Nullable, so every use goes through safe calls and does nothing when it is unset.
     */
    var binding: FragmentEnhanceEditorBinding? = null
    val enhanceViewModel by viewModels<EnhanceEditorViewModel>()
    lateinit var enhanceAdapter: EnhanceEditorAdapter

    // The shared view model is scoped to the hosting activity.
    val sharedViewModel by viewModels<EditorSharedViewModel>({ requireActivity() })

    @Inject
    lateinit var analyticsBroadcast: AnalyticsTracker

    @Inject
    lateinit var provisionValidator: AdsProvisionValidator

    @Inject
    lateinit var adHelper: ErrorDialogLauncher

    @Inject
    lateinit var premiumHelper: DiscardDialogCreator

    @Inject
    lateinit var googleManager: AdManager

    @Inject
    lateinit var sessionHelper: RemoteConfigManager


    /**
     * Either menu item may be absent, in which case it is skipped. The non-premium item is always
     * hidden here but still gets its listener.
     */
    fun updateToolbarMenu(hasEnableState: Boolean) {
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
     * Runs the continuation on the main thread after the interstitial, whether no ad is loaded,
     * the ad is dismissed or it fails to show. Continuing never depends on the ad succeeding.
     */
    fun showEnhanceAd(numberOfDownloads_old: () -> Unit) {
        val adItem = googleManager.interstitial

        if (adItem == null) {
            Log.d("EnhanceEditorFragmentTAG", "showEnhanceAd: add null")
            lifecycleScope.launch(Dispatchers.Main) {
                numberOfDownloads_old()
            }
        } else {
            Log.d("EnhanceEditorFragmentTAG", "showEnhanceAd: add not null")
            // The callback is set before show() so that a dismissal or a failure to show is
            // caught.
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

                // Counted only when the ad registers an impression, not when it is loaded.
                override fun onAdImpression() {
                    super.onAdImpression()
                    analyticsBroadcast.track(AnalyticsEvent.AdImpression("interstitial_ad_loaded"))
                }
            }
            adItem.show(requireActivity())
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedElementEnterTransition = HttpResponse(requireContext()).c()

        // Tied to this fragment's lifecycle, so it is removed when the fragment is destroyed.
        // While active it takes over back presses; it calls updateAcceptEnabled() and does not pop
        // the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            enhanceViewModel.updateAcceptEnabled()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEnhanceEditorBinding.inflate(layoutInflater, container, false)

        binding?.apply {
            enhanceItem = enhanceViewModel.enhanceToolbarConfig
            viewModel = enhanceViewModel
            // Layout-bound LiveData follows the view's lifecycle, not the fragment's, so it stops
            // updating when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding?.root!!
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rootLayout?.apply {
            Logger2.a(this, ContentTransition())
        }

        // Download starts disabled.
        updateToolbarMenu(false)

        enhanceAdapter = EnhanceEditorAdapter(EnhanceItemSelectedAction(this@EnhanceEditorFragment))

        binding?.bgRvFeatures?.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = enhanceAdapter
            // No item animator, so item changes are not animated.
            itemAnimator = null
        }

        // Runs in the view lifecycle scope, so the observers are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { setObservers() }
    }

    companion object
}
