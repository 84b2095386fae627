/*
 * Shows the splash screen, bound to the activity-scoped SplashViewModel, and waits for its
 * isSuccess LiveData to emit true. When that happens it requests ad consent from the host
 * activity, pauses five seconds, and registers InitAdsAction as a consent listener. It then
 * fetches an interstitial. With no ad it opens the language screen at once; otherwise it shows the
 * ad and hands the navigation lambda to ProcessTask as the ad's full-screen callback.
 */
package com.velvenia.pictroEdit.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import ads.model.AdManager
import ads.model.InitAdsAction
import analytics.AnalyticsTracker
import callbacks.ProcessTask
import com.velvenia.pictroEdit.R
import app.databinding2.SplashBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import navigation.NavigationAction
import app.framework.utils.navigateFragment
import app.framework.utils.setInsetMargins

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    private var binding: SplashBinding? = null
    /**
     * activityViewModels gives this fragment the same SplashViewModel instance as its host
     * activity.
     */
    private val viewModel: SplashViewModel by activityViewModels()

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var googleManager: AdManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SplashBinding.inflate(inflater)
        // Lets LiveData used in the layout's bindings follow the view lifecycle.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.let { it.setInsetMargins(it, it) }
        // Only a true value proceeds; false and null do nothing, and each later true emission
        // starts another coroutine.
        viewModel.isSuccess.observe(viewLifecycleOwner) { canProceed ->
            if (canProceed == true) {
                // Runs in the fragment's own scope, not the view's, and the block is suspended
                // while the fragment is below STARTED.
                lifecycleScope.launchWhenStarted {
                    activity?.let {
                        googleManager.requestConsent(it)
                    }
                    // Fixed 5000 ms pause between the consent request and adding the InitAdsAction
                    // listener.
                    delay(5000)
                    googleManager.consentManager.addListener(
                        InitAdsAction(googleManager)
                    )
                    val goToNextScreen = {
                        navigateFragment(NavigationAction(R.id.action_to_language))
                    }
                    // A null result means no interstitial is available, so navigation happens
                    // directly; otherwise navigation is deferred to the ad's callback.
                    val interstitialAd = googleManager.getInterstitialAd(true)
                    if (interstitialAd == null) {
                        goToNextScreen()
                    } else {
                        interstitialAd.fullScreenContentCallback = ProcessTask(goToNextScreen)
                        interstitialAd.show(requireActivity())
                    }
                }
            }
        }

    }

}
