/*
 * Draws each UI state from the fragment's view model onto its views while the view lifecycle is
 * started. observeObservers suspends while the state flow is collected into StateCollector. Its
 * emit applies one state in a fixed order: list, loading card, preview, toolbar, then one-shot
 * events read through getContentIfNotHandled so each acts once, and last the banner and button
 * visibility. The loading branches pass ClearModelLambda or HideLoadingLambda to the dialog
 * helpers as callbacks.
 */
package app.sellelix.internal

import ai.prinolix.photoeditor.sellelix.ui.SellelixFragment
import android.view.View
import androidx.lifecycle.whenStarted
import app.sellelix.model.SellelixItem
import app.sellelix.model.SellelixUiState
import app.sellelix.model.NavEvent
import app.framework.utils.popBackStack
import app.network.NoInternetException
import app.network.NetworkUtils
import androidx.lifecycle.lifecycleScope
import ads.helper.hideLoading
import ads.helper.showAdOrRun
import ads.helper.showLoading
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SellelixFragment.observeObservers() {
    // whenStarted pauses the collection while the view lifecycle is below STARTED and cancels it
    // on destroy.
    viewLifecycleOwner.whenStarted {
        viewModel.stateFlow.collect(StateCollector(fragment = this@observeObservers))
    }
}

private class StateCollector(
    private val fragment: SellelixFragment
) : FlowCollector<SellelixUiState> {

    /**
     * selectedItem is null when no item's id equals selectedItemId, for example with an empty
     * list; the preview step then acts as for NoneItem.
     */
    override suspend fun emit(value: SellelixUiState) {
        // Submit new list to adapter
        fragment.sellelixAdapter.submitList(value.sellelixItems)

        // Get selected item
        val selectedItem = value.sellelixItems.find { it.id == value.selectedItemId }

        // Update ui according to new state
        fragment.binding?.let { binding ->
            when (value.loading) {
                is NavEvent.Idle -> {
                    // Idle hides the card and stops the animation, and hides the dialog through a
                    // safe call.
                    binding.loadingCard.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                    fragment.binding?.loadingDialog?.hideLoading()
                }

                is NavEvent.Loading -> {
                    // Loading hides the dialog's root and shows the animated card in its place.
                    binding.loadingDialog.root.visibility = View.GONE
                    binding.loadingCard.visibility = View.VISIBLE
                    binding.lottieLoading.playAnimation()
                }

                is NavEvent.Success -> {
                    binding.loadingCard.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                    // The fourth argument is the inverse of the new processing design setting, so
                    // it is true only while that design is off.
                    binding.loadingDialog.showLoading(
                        fragment.requireActivity(),
                        fragment.adsProvisionValidator.validate(),
                        fragment.lifecycleScope,
                        !fragment.remoteConfig.isNewProcessingDesignEnabled,
                        ClearModelLambda(binding)
                    )
                }

                is NavEvent.Failure -> {
                    binding.loadingCard.visibility = View.GONE
                    binding.lottieLoading.cancelAnimation()
                    // Failure shows an ad or runs HideLoadingLambda, which hides the dialog and
                    // resets the view model.
                    binding.loadingDialog.showAdOrRun(
                        fragment.requireActivity(),
                        fragment.adsProvisionValidator.validate(),
                        fragment.lifecycleScope,
                        HideLoadingLambda(binding)
                    )
                }
            }
        }

        // Show the base image for the selected item
        value.baseImage?.let { baseImage ->
            when (selectedItem) {
                is SellelixItem.ImageItem -> {
                    // The whole preview step is skipped when baseImage is null.
                    SellelixFragment.setPreviewBitmap(fragment, baseImage, selectedItem.cachedImage)
                }
                is SellelixItem.NoneItem -> {
                    SellelixFragment.setPreviewBitmap(fragment, baseImage, null)
                }
                // With no matching selection, null goes in as the third argument, just as for
                // NoneItem.
                null -> {
                    SellelixFragment.setPreviewBitmap(fragment, baseImage, null)
                }
            }
        }

        // The download item is enabled once a result is selected
        fragment.updateToolbarMenu(value.saveButtonEnabled)

        // Show error dialog if any
        value.error?.getContentIfNotHandled()?.let { e ->
            fragment.activity?.let { activity ->
                if (e is NoInternetException) {
                    // The error is taken before the activity check, so it is dropped if the
                    // fragment has no activity at that moment.
                    fragment.errorDialogCreator.showNoConnectionError(activity)
                } else {
                    fragment.errorDialogCreator.showDefaultError(activity)
                }
            }
        }

        // Forward to the shared editor when online, otherwise show an error
        value.navigateToPremium?.getContentIfNotHandled()?.let {
            // When offline, the premium event shows the default error instead of posting to the shared
            // view model.
            if (NetworkUtils.isOnline(fragment.requireContext())) {
                // The same text posted here is posted from the menu listener when its id is 0.
                fragment.sharedViewModel.value.postText("sellelix")
            } else {
                fragment.errorDialogCreator.showDefaultError(fragment.requireActivity())
            }
        }

        // Handle ads event
        value.ads?.getContentIfNotHandled()?.let {
            // Only a true event acts, and then it runs a callback that does nothing through
            // runAction.
            if (it) fragment.runAction(NoOpLambda)
        }

        // Handle navigate back event
        value.navigateBack?.getContentIfNotHandled()?.let {
            // With a discard dialog, leaving waits on its callback, ShowCloseWarningLambda.
            if (it.showDiscardDialog) {
                fragment.activity?.let { activity ->
                    fragment.discardDialogCreator.show(activity, ShowCloseWarningLambda(fragment))
                }
            } else {
                // Without one, the back stack is popped right away.
                fragment.popBackStack()
            }
        }

        // Handle share event
        value.navigateToShare?.getContentIfNotHandled()?.let { uri ->
            fragment.sharedViewModel.value.postUri(uri)
        }

        // Handle magic animation event
        value.magicAnimation?.getContentIfNotHandled()?.let {
            // The animation is set up only while its view is not visible yet, so a repeated event
            // during playback adds no second listener.
            val lottieSuccess = fragment.binding?.lottieSuccess
            if (lottieSuccess == null || lottieSuccess.visibility != View.VISIBLE) {
                fragment.binding?.lottieSuccess?.visibility = View.VISIBLE
                fragment.binding?.lottieSuccess?.addAnimatorListener(CloseWarningAnimationListener(fragment))
                // The view is made visible either way, but the animation plays only if the
                // fragment is visible.
                if (fragment.isVisible) {
                    fragment.binding?.lottieSuccess?.playAnimation()
                }
            }
        }

        // The no-face banner shows while no face was found; the primary button hides once a result is set
        fragment.binding?.faceDetectionBanner?.visibility = if (value.faceDetected) View.GONE else View.VISIBLE
        // updateToolbarMenu got the same saveButtonEnabled flag above, so the menu item and this
        // button always switch together.
        fragment.binding?.primaryButton?.visibility = if (value.saveButtonEnabled) View.GONE else View.VISIBLE
    }
}
