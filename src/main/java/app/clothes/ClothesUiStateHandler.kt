/*
 * Maps each loader state onto the fragment's progress card, AI loading dialog, save button and
 * bottom bar. Visible inference and tick states hide the progress card and hand off to the dialog,
 * whose completion callback reports back to the view model. Other visible states show the progress
 * card instead, and hidden states stop it. The save button and bottom bar are then set from the
 * blocking flag, whichever branch ran.
 */
package app.clothes

import ads.helper.hideLoading
import ads.helper.showAdOrRun
import ads.helper.showLoading
import ai.prinolix.photoeditor.clothes.ClothesFragment
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.animation.LoaderState

class ClothesUiStateHandler(private val fragment: ClothesFragment) : (LoaderState) -> Unit {

    override fun invoke(state: LoaderState) {
        val binding = fragment.binding
        val progressBinding = binding?.cardProgress

        // Order matters: the inference and tick cases must be tested before the plain visible
        // case, which would otherwise catch them.
        when {
            state.isVisible && state.forInference -> {
                progressBinding?.root?.visibility = View.GONE
                progressBinding?.loadingView?.c()
                // Ads are shown only when the new processing design is disabled.
                fragment.binding?.aiLoadingDialog?.showLoading(
                    host = fragment.requireActivity(),
                    manager = fragment.adsProvisionValidator.getAdManager(),
                    scope = fragment.lifecycleScope,
                    showAdvertisement = !fragment.remoteConfig.isNewProcessingDesignEnabled()
                ) {
                    fragment.binding?.aiLoadingDialog?.hideLoading()
                    fragment.binding?.saveButton?.visibility = View.GONE
                    fragment.viewModel().onInferenceLoadingComplete()
                }
            }

            state.isVisible && state.forOnTick -> {
                progressBinding?.root?.visibility = View.GONE
                progressBinding?.loadingView?.c()
                fragment.binding?.aiLoadingDialog?.showAdOrRun(
                    host = fragment.requireActivity(),
                    manager = fragment.adsProvisionValidator.getAdManager(),
                    scope = fragment.lifecycleScope,
                ) {
                    fragment.binding?.run {
                        cardProgress?.root?.visibility = View.GONE
                        saveButton?.visibility = View.GONE
                        bottomBar?.isEnabled = false
                        aiLoadingDialog?.hideLoading()
                    }
                    fragment.viewModel().onTickLoadingComplete()
                }
            }

            state.isVisible -> {
                binding?.aiLoadingDialog?.root?.visibility = View.GONE

                progressBinding?.root?.visibility = View.VISIBLE
                progressBinding?.loadingView?.f()
            }

            else -> {
                progressBinding?.root?.visibility = View.GONE
                progressBinding?.loadingView?.c()
            }
        }

        // This runs after the when, so a blocking state shows the save button and enables the
        // bottom bar even in the inference or tick branches; their completion callbacks later hide
        // the button.
        binding?.saveButton?.let {
            if (state.isBlockingClick) {
                binding.bottomBar?.isEnabled = true
                it.visibility = View.VISIBLE
            } else {
                binding.bottomBar?.isEnabled = false
                it.visibility = View.GONE
            }
        }
    }
}
