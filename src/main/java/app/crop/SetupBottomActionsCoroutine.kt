/*
 * Prepares the screen and then starts the crop-and-save. Subscribed users only see the loading
 * state. Other users see a dummy ad in the tool panel, whose completion block hides the ad views
 * and tells the view model it finished. In both cases the crop is then started, and CropCallback
 * receives its result.
 */
package app.crop

import ads.helper.hideDummyLoading
import ads.helper.showDummyAdOrRun
import ai.prinolix.photoeditor.ucrop.UCropFragment
import android.view.View
import androidx.lifecycle.lifecycleScope

suspend fun setupBottomActions(
    fragment: UCropFragment
) {

    val showRewardedAd = fragment.purchasePreferences.isSubscribed()

    if (showRewardedAd) {

        fragment.showLoading(true, true)

    } else {

        fragment.run {
            binding?.apply {

                previewFrame?.visibility = View.VISIBLE
                toolbarPanel?.root?.visibility = View.GONE

                toolPanel?.showDummyAdOrRun(
                    activity = requireActivity(),
                    nativeAdsHelper = adsProvisionValidator.validate(),
                    lifecycleScope = lifecycleScope
                ) {

                    binding?.apply {

                        toolbarPanel?.root?.visibility = View.GONE
                        previewFrame?.visibility = View.GONE
                        toolPanel?.hideDummyLoading()
                    }

                    cropViewModel.onDummyAdFinished()
                }
            }
        }
    }

    fragment.run {

        // While the save runs, the blocking view takes touches and the apply button ignores them.
        blockingView!!.isClickable = true
        applyImageView.isClickable = false

        mGestureCropImageView.cropAndSaveImage(
            compressFormat,
            compressionQuality,
            CropCallback(this@run),
            cropViewModel.isRotated,
            cropViewModel.isScaled
        )
    }
}
