/*
 * Saves the chosen filter. It logs the asset choice and the save event, then either shows saving
 * progress for subscribers or starts an ad for everyone else. Next it renders the edited bitmap
 * off the main thread and stores it in the session. Subscribers leave the screen right after the
 * store, while others leave only when viewModel.liveState delivers an event not yet handled.
 */
package ai.prinolix.photoeditor.filter

import ads.helper.showDummyAdOrRun
import app.analytics.AnalyticsEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.filter.metadata.FilterMetadata
import app.framework.utils.Event
import app.framework.utils.navigateBack

internal suspend fun FilterFragment.saveFilterCoroutine() {
    val selectedFilter = viewModel.filterManager.filterRequest.featureItem.effectElement
    // The safe cast leaves filterAsset null when the metadata is some other type, and that null is
    // logged as it is.
    val filterMetadata = selectedFilter.metadata as? FilterMetadata
    val filterAsset = filterMetadata?.asset
    analyticsBroadcast.logEvent(
      AnalyticsEvent.AssetSelection(
        "FilterSelection",
        selectedFilter.tag,
        filterAsset
      )
    )
    analyticsBroadcast.logEvent(AnalyticsEvent.EditingFeature("saved", "Filter"))
    if (purchasePreferences.isSubscribed()) {
      showSavingProgress(true, true)
    } else {
      // Without a subscription the frame is shown, the progress card gone, and the end of the ad
      // hides all views and reports it (liveState).
      bindings?.frameContainer?.setVisibility(0)
      bindings?.filterBottomBar?.setEnabled(true)
      bindings?.progressCard?.getRoot()?.setVisibility(8)
      bindings?.bottomBar?.let { bottomBar ->
        bottomBar.showDummyAdOrRun(
          requireActivity(),
          adsProvisionValidator.validate(),
          lifecycleScope,
          { hideAllViews(); viewModel.reset2() }
        )
      }
    }
    withContext(Dispatchers.IO) {
      val ic = viewModel.currentCapability
      // Without a capability or a rendered bitmap, progress is hidden on Main and the block
      // returns, so the session is left unchanged and the screen stays open.
      if (ic == null) {
        withContext(Dispatchers.Main) { showSavingProgress(false, false) }
        return@withContext
      }
      val bitmap = bindings?.glView?.renderer?.getEditingResult(ic)
      if (bitmap == null) {
        withContext(Dispatchers.Main) { showSavingProgress(false, false) }
        return@withContext
      }
      val model = viewModel
      withContext(Dispatchers.IO) {
        model.updateSession(bitmap)
      }
      withContext(Dispatchers.Main) {
        // For non-subscribers the liveState observer is bound to viewLifecycleOwner, so LiveData
        // removes it once the fragment's view is destroyed.
        if (purchasePreferences.isSubscribed()) {
          navigateBack()
        } else {
          // Leave the screen once the pending event has been delivered
          viewModel.liveState.observe(viewLifecycleOwner, { event: Event<Boolean>? ->
              if (event != null) {
                val content = event.contentIfNotHandled
                if (content != null) {
                  navigateBack()
                }
              }
            })
        }
      }
    }
  }
