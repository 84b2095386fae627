/*
 * Renders the enhance editor screen from the view model's state stream while the fragment's view
 * is started. Each emitted state is applied in full: the adapter list, the loading mode, the
 * preview or compare view and the save button. After that come the one-off events for errors,
 * premium, ads, back navigation, sharing and the success animation. These events are acted on only
 * when getContentIfNotHandled returns a value. Every view access goes through the nullable
 * binding, so without a binding those steps do nothing.
 */
package app.enhance.coroutines

import ads.helper.hideLoading
import ads.helper.showAdOrRun
import ads.helper.showLoading
import ai.prinolix.photoeditor.editor.ui.EnhanceEditorFragment
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.enhance.ui.EnhanceFeatureItem
import app.enhance.ui.NavTarget
import app.framework.utils.BitmapLoader
import app.framework.utils.popBackStack
import app.network.NetworkUtils
import app.network.NoInternetException

class SetObserversCoroutine(private val fragment: EnhanceEditorFragment) {
    suspend fun run() {
        // The block starts each time the view lifecycle reaches STARTED and is cancelled when it
        // drops below that, so collection pauses in the background and resumes with the latest
        // state.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.stateView.collect { uiState ->
                fragment.enhanceAdapter.submitList(uiState.enhanceFeatureItems)

                // Null when no item's id matches selectedItemId; the preview below then falls back
                // to the base image.
                val selectedItem = uiState.enhanceFeatureItems.find { item ->
                    item.id == uiState.selectedItemId
                }

                // Each of the four modes sets the progress bar, the bottom bar and the Lottie
                // animation explicitly, so a mode does not rely on view settings left by the
                // previous state.
                when (uiState.loading) {
                    is NavTarget.Idle -> {
                        fragment.binding?.pbLoading?.visibility = View.GONE
                        fragment.binding?.bottomBarContainer?.visibility = View.GONE
                        fragment.binding?.lottiePbLoading?.cancelAnimation()
                        fragment.binding?.aiLoadingDialog?.hideLoading()
                        fragment.binding?.bottomBarContainer?.visibility = View.GONE
                    }
                    is NavTarget.Loading -> {
                        // The AI loading dialog is hidden so only the progress bar and Lottie
                        // animation show while loading.
                        fragment.binding?.aiLoadingDialog?.root?.visibility = View.GONE
                        fragment.binding?.pbLoading?.visibility = View.VISIBLE
                        fragment.binding?.bottomBarContainer?.visibility = View.VISIBLE
                        fragment.binding?.lottiePbLoading?.playAnimation()
                    }
                    is NavTarget.Processing -> {
                        fragment.binding?.pbLoading?.visibility = View.GONE
                        fragment.binding?.bottomBarContainer?.visibility = View.VISIBLE
                        fragment.binding?.lottiePbLoading?.cancelAnimation()
                        fragment.binding?.aiLoadingDialog?.showLoading(
                            fragment.requireActivity(),
                            fragment.adsProvisionValidator.validate(),
                            fragment.lifecycleScope,
                            !fragment.remoteConfig.isNewProcessingDesignEnabled,
                        ) { fragment.viewModel.hide() }
                    }
                    is NavTarget.ShowingAd -> {
                        fragment.binding?.pbLoading?.visibility = View.GONE
                        fragment.binding?.bottomBarContainer?.visibility = View.VISIBLE
                        fragment.binding?.lottiePbLoading?.cancelAnimation()
                        fragment.binding?.aiLoadingDialog?.showAdOrRun(
                            fragment.requireActivity(),
                            fragment.adsProvisionValidator.validate(),
                            fragment.lifecycleScope,
                        ) {
                            // The dialog is hidden first, before the view model resumes its work.
                            fragment.binding?.aiLoadingDialog?.hideLoading()
                            fragment.viewModel.continueAfterAd()
                        }
                    }
                }

                // While baseImage is null the image area is left untouched and keeps whatever the
                // previous state showed.
                uiState.baseImage?.let { baseImage ->
                    val selectedItemPreviewImage = when (selectedItem) {
                        is EnhanceFeatureItem.Item -> selectedItem.cachedImage
                        else -> null
                    }

                    // No matching selection, or a selected entry that is not an Item, shows only
                    // the plain base image and hides the compare view.
                    if (selectedItemPreviewImage == null) {
                        fragment.binding?.baseImageView?.setImageBitmap(baseImage)
                        fragment.binding?.compareContainer?.visibility = View.GONE
                        fragment.binding?.baseImageView?.visibility = View.VISIBLE
                    } else {

                        // The cached preview is decoded again on every emission, including ones
                        // where only loading or events changed.
                        val editBitmap = BitmapLoader.decodeAcvFile(selectedItemPreviewImage)

                        if (editBitmap != null) {
                            fragment.binding?.compareContainer?.setImages(baseImage, editBitmap, true)

                            // Views are only swapped when the compare container is not shown yet
                            if (fragment.binding?.compareContainer?.visibility != View.VISIBLE) {
                                fragment.binding?.compareContainer?.visibility = View.VISIBLE
                                fragment.binding?.baseImageView?.visibility = View.GONE
                            }
                        } else {
                            // A null decode result falls back to the same base-image view as
                            // having no preview.
                            fragment.binding?.baseImageView?.setImageBitmap(baseImage)
                            fragment.binding?.compareContainer?.visibility = View.GONE
                            fragment.binding?.baseImageView?.visibility = View.VISIBLE
                        }

                    }
                }

                fragment.setSaveEnabled(uiState.saveButtonEnabled)

                // The event is read before the activity check, so if fragment.activity is null it
                // is consumed but no dialog appears.
                uiState.error?.getContentIfNotHandled()?.let { error ->
                    fragment.activity?.let { activity ->
                        if (error is NoInternetException) {
                            fragment.errorDialogCreator.showNoConnectionError(activity)
                        } else {
                            fragment.errorDialogCreator.showDefaultError(activity)
                        }
                    }
                }

                uiState.navigateToPremium?.getContentIfNotHandled()?.let {

                    // Online, the text "enhance" is posted to the shared view model; offline, the
                    // default error dialog is shown rather than the no-connection one.
                    if (NetworkUtils.isOnline(fragment.requireContext())) {
                        fragment.sharedViewModel.value.postText(
                            "enhance"
                        )
                    } else {
                        fragment.errorDialogCreator.showDefaultError(fragment.requireActivity())
                    }
                }

                // Only a true value calls runWithAd, with EmptyAction as its action; false is read
                // and ignored.
                uiState.ads?.getContentIfNotHandled()?.let { ads ->
                    if (ads) {
                        fragment.runWithAd(EmptyAction)
                    }
                }

                // With showDiscardDialog set, leaving goes through the discard dialog and
                // CloseWarningAction; otherwise the back stack is popped at once.
                uiState.navigateBack?.getContentIfNotHandled()?.let { navigateBackEvent ->
                    if (navigateBackEvent.showDiscardDialog) {
                        fragment.activity?.let { activity ->
                            fragment.discardDialogCreator.show(
                                activity,
                                CloseWarningAction(fragment),
                            )
                        }
                    } else {
                        fragment.popBackStack()
                    }
                }

                uiState.navigateToShare?.getContentIfNotHandled()?.let { uri ->
                    fragment.sharedViewModel.value.postUri(uri)
                }

                uiState.magicAnimation?.getContentIfNotHandled()?.let {
                    // The visibility check keeps the success animation from restarting and from
                    // getting a second listener while it is already shown.
                    if (fragment.binding?.lottieSuccess?.visibility != View.VISIBLE) {
                        fragment.binding?.lottieSuccess?.visibility = View.VISIBLE
                        fragment.binding?.lottieSuccess?.addAnimatorListener(EnhanceAnimatorListener(fragment))
                        // The view becomes visible even if the fragment is not, but playback
                        // starts only when it is.
                        if (fragment.isVisible) fragment.binding?.lottieSuccess?.playAnimation()
                    }
                }
            }
        }
    }
}
