/*
 * Shows or hides the remover's saving and loading UI from each PreprocessState. The task bar's
 * enabled state follows isEnabled. The save container appears only while both showAd and isEnabled
 * are true.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import ads.helper.hideLoading
import ads.helper.showLoading
import android.view.View
import androidx.lifecycle.lifecycleScope
import preprocess.PreprocessState

class RemoverVisibilityHandler(private val fragment: RemoverFragment) :
  (PreprocessState) -> Unit {
  override fun invoke(state: PreprocessState) {
    with(fragment.binding) {
      this?.saveContainer?.visibility = if (state.showAd && state.isEnabled) View.VISIBLE else View.GONE
      this?.taskBarBinding?.setEnabled(state.isEnabled)
      if (state.showAd) {
        // The new processing design flag is negated, so the old layout is used whenever that
        // design is off. ProcessActionAction runs when loading completes.
        this?.cardProgressBinding?.showLoading(
          activity = fragment.requireActivity(),
          nativeAdHolder = fragment.adsProvisionValidator.validate(),
          lifecycleScope = fragment.lifecycleScope,
          useOldLayout = fragment.remoteConfig.isNewProcessingDesignEnabled.not(),
          onComplete = ProcessActionAction(fragment),
        )
      } else {
        this?.cardProgressBinding?.hideLoading()
        this?.saveContainer?.visibility = View.GONE
      }
    }
  }
}
