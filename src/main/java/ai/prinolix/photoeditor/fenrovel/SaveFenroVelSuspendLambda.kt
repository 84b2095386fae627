package ai.prinolix.photoeditor.fenrovel

import ads.showDummyAdOrRun
import app.analytics.AnalyticsEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.filter.metadata.FenroVelMetadata

/**
 * Subscribers close as soon as the save succeeds. Free users close only once the view model emits
 * an unhandled event.
 */
fun FenroVelFragment.saveFenroVel() = lifecycleScope.launch {
    if (purchasePreferences.isSubscribed()) {
        setLoading(isLoading = true, isPremium = true)
    } else {
        binding?.frameContainer?.visibility = View.VISIBLE
        binding?.brightnessSlider?.isEnabled = true
        binding?.loadingLayout?.root?.visibility = View.GONE
        binding?.bottomBar?.showDummyAdOrRun(requireActivity(), adsProvisionValidator.provision(), lifecycleScope) {
            resetViews()
        }
    }
    withContext(Dispatchers.IO) {
        // With no LUT, nothing is rendered or saved, and the loading state is left as it is.
        val lut = viewModel.lut ?: return@withContext
        val bitmap = binding?.glView?.renderer?.getEditingResult2(lut)
        // A failed render clears the loading state so the user can try again.
        if (bitmap == null) {
            setLoading(isLoading = false, isPremium = false)
            return@withContext
        }
        val model = viewModel
        val isSuccessful = withContext(Dispatchers.IO) { updateSessionCoroutine(model, bitmap) }
        if (isSuccessful) {
            analyticsBroadcast.track(
                AnalyticsEvent.AssetSelection(
                    featureTag = "FenroVelSelection",
                    effectTag = viewModel.featureRepository.selected.feature.effect.tag,
                    effectCode = (viewModel.featureRepository.selected.feature.effect.metadata as? FenroVelMetadata)
                        ?.asset
                )
            )
            analyticsBroadcast.track(
                AnalyticsEvent.EditingFeature(
                    action = "saved",
                    feature = "FenroVel"
                )
            )
            // LiveData.observe must be called on the main thread, so switch before closing or
            // observing.
            withContext(Dispatchers.Main) {
                if (purchasePreferences.isSubscribed()) {
                    closeScreen()
                } else {
                    // Free users leave the screen once the ad flow reports back
                    viewModel.liveState().observe(viewLifecycleOwner) { event ->
                        event?.getContentIfNotHandled()?.let {
                            closeScreen()
                        }
                    }
                }
            }
        } else {
            setLoading(isLoading = false, isPremium = false)
        }
    }

}
