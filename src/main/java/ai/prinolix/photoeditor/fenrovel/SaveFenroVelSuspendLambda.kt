/*
 * Saves the edit from the fragment's lifecycle scope. Subscribers see a loading state, while free
 * users get the frame restored and an ad shown through the bottom bar. On the IO dispatcher, the
 * renderer turns the view model's LUT into a bitmap, which then updates the session. A successful
 * update logs two analytics events and closes the screen. A missing LUT, a missing bitmap or a
 * failed update clears the loading state on Main instead.
 */
package ai.prinolix.photoeditor.fenrovel

import ads.helper.showDummyAdOrRun
import app.analytics.AnalyticsEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.filter.metadata.FenroVelMetadata

fun FenroVelFragment.saveFenroVel() = lifecycleScope.launch {
    if (purchasePreferences.isSubscribed()) {
        setLoading(isLoading = true, frameChangeState = true)
    } else {
        binding?.frameContainer?.visibility = View.VISIBLE
        binding?.brightnessSlider?.isEnabled = true
        binding?.loadingLayout?.root?.visibility = View.GONE
        // The block passed here resets the views and calls onCancel on the view model.
        binding?.bottomBar?.showDummyAdOrRun(requireActivity(), adsProvisionValidator.validate(), lifecycleScope) {
            resetViews()
            viewModel.onCancel()
        }
    }
    withContext(Dispatchers.IO) {
        // With no LUT, nothing is rendered or saved, and the loading state is cleared.
        val lut = viewModel.lut ?: run {
            withContext(Dispatchers.Main) { setLoading(isLoading = false, frameChangeState = false) }
            return@withContext
        }
        // A null binding, view or renderer also gives null, which ends the save the same way a
        // failed render does.
        val bitmap = binding?.glView?.renderer?.getEditingResult(lut)
        if (bitmap == null) {
            withContext(Dispatchers.Main) { setLoading(isLoading = false, frameChangeState = false) }
            return@withContext
        }
        val model = viewModel
        // The code already runs on IO here, and this nested switch keeps updateSession on that
        // dispatcher.
        val isSuccessful = withContext(Dispatchers.IO) { model.updateSession(bitmap) }
        if (isSuccessful) {
            analyticsBroadcast.logEvent(
                AnalyticsEvent.AssetSelection(
                    origin = "FenroVelSelection",
                    category = viewModel.featureRepository.selected.featureItem.effectElement.tag,
                    asset = (viewModel.featureRepository.selected.featureItem.effectElement.metadata as? FenroVelMetadata)
                        ?.asset
                )
            )
            analyticsBroadcast.logEvent(
                AnalyticsEvent.EditingFeature(
                    origin = "saved",
                    editingFeature = "FenroVel"
                )
            )
            withContext(Dispatchers.Main) {
                // Subscription is checked again here, so the branch matches the one chosen before
                // the save started.
                if (purchasePreferences.isSubscribed()) {
                    closeScreen()
                } else {
                    // Free users leave the screen once the ad flow reports back
                    viewModel.liveState.observe(viewLifecycleOwner) { event ->
                        event?.getContentIfNotHandled()?.let {
                            closeScreen()
                        }
                    }
                }
            }
        } else {
            withContext(Dispatchers.Main) { setLoading(isLoading = false, frameChangeState = false) }
        }
    }

}
