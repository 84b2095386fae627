/*
 * Runs a sticker editing screen. It inflates the binding, links the StickerView's delete callback
 * to the view model's selectionMap, and observes the view model's LiveData events. Most event
 * payloads go to a helper lambda object built with this fragment, while the exit event launches
 * SaveImageCoroutine. selectionMap is the shared state that decides whether back leaves at once or
 * first asks through the discard dialog. The binding exists only between onCreateView and
 * onDestroyView, so later calls reach it through binding?. and do nothing once the view is gone.
 */
package ai.prinolix.photoeditor.sticker

import ads.model.AdManager
import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import analytics.AnalyticsTracker
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.sticker.internal.HiltStickerFragment
import com.xiaopo.flying.sticker.StickerView
import app.config.RemoteConfigManager
import app.sticker.StickerBinding
import discarddialog.DiscardDialogCreator
import app.dialog.error.ErrorDialogLauncher
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.NetworkUtils
import app.preferences.PurchasePreferences
import provision.AdsProvisionValidator
import com.xiaopo.flying.sticker.Sticker
import app.sticker2.StickerIconDrawable
import app.framework.utils.EventObserver
import app.animation.LoaderState
import app.animation.NavigationEvent
import app.framework.utils.popBackStack
import app.sticker.internal.SaveImageCoroutine
import app.sticker.internal.StickerActionLambda
import app.sticker.internal.StickerBitmapLambda
import app.sticker.internal.StickerConnectivityLambda
import app.sticker.internal.StickerTabsLambda

class StickerFragment : HiltStickerFragment() {

    @Inject
    lateinit var adsProvisionValidator: AdsProvisionValidator

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var googleManager: RemoteConfigManager

    @Inject
    lateinit var shareHelper: PurchasePreferences

    @Inject
    lateinit var discardDialogCreator: DiscardDialogCreator

    @Inject
    lateinit var errorDialogCreator: ErrorDialogLauncher

    @Inject
    lateinit var adManager: AdManager

    val viewModel by viewModels<StickerViewModel>()
    /**
     * Scoped to the activity through requireActivity(), so this is the same instance any other
     * fragment of that activity gets for EditorSharedViewModel.
     */
    val sharedViewModel by viewModels<EditorSharedViewModel>({ requireActivity() })

    var currentBitmap: Bitmap? = null
    /**
     * Cleared in onDestroyView so the fragment does not keep a destroyed view hierarchy alive
     * while it stays on the back stack.
     */
    var binding: StickerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed. With no selections the
        // screen pops at once; otherwise the discard dialog's confirm does the pop.
        requireActivity().onBackPressedDispatcher
            .addCallback(this) {
                if (viewModel.selectionMap.isEmpty()) {
                    popBackStack()
                } else {
                    showDiscardDialog()
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return StickerBinding.inflate(inflater, container, false).apply {
            binding = this
            viewModel = this@StickerFragment.viewModel
            tabSelection = this@StickerFragment.viewModel.title
            lifecycleOwner = viewLifecycleOwner
            stickerView.onStickerOperationListener = object : StickerView.OnStickerOperationListener {
                override fun onStickerDeleted(sticker: Sticker) {
                    // Stickers that are not StickerIconDrawable return early and leave the map
                    // untouched. Removing the id keeps selectionMap in line with the canvas, so
                    // deleting every sticker lets back leave without the dialog.
                    val stickerId = (sticker as? StickerIconDrawable ?: return).id
                    Log.d("StickerFragment", "onStickerDeleted: $stickerId")
                    this@StickerFragment.viewModel.selectionMap.remove(stickerId)
                }

                override fun onStickerAdded(sticker: Sticker) {

                }

                override fun onStickerClicked(sticker: Sticker) {

                }

                override fun onStickerDragFinished(sticker: Sticker) {

                }

                override fun onStickerTouchedDown(sticker: Sticker) {

                }

                override fun onStickerZoomFinished(sticker: Sticker) {

                }

                override fun onStickerFlipped(sticker: Sticker) {

                }

                override fun onStickerDoubleTapped(sticker: Sticker) {

                }

            }
        }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // The lazy viewModels delegate is resolved here on the main thread, and only
            // addLayoutImageToStickerView runs on Dispatchers.IO.
            val model = viewModel
            withContext(Dispatchers.IO) {
                model.addLayoutImageToStickerView()
            }
        }

        viewModel.progressStateLiveData.observe(viewLifecycleOwner, EventObserver<LoaderState> {

        })
        viewModel.previewBitmapLiveData.observe(viewLifecycleOwner, EventObserver<Bitmap> {
            StickerBitmapLambda(this)(it)

        })

        viewModel.mergedState.observe(viewLifecycleOwner) {
            StickerTabsLambda(this)(it)
        }
        viewModel.exitEventLiveData.observe(viewLifecycleOwner, EventObserver<Unit> {
            // The save suspends inside the fragment's lifecycleScope, so it is cancelled if the
            // fragment itself is destroyed.
            lifecycleScope.launch { SaveImageCoroutine.save(this@StickerFragment) }

        })

        viewModel.confirmEventLiveData.observe(viewLifecycleOwner, EventObserver<Unit> {
            StickerConnectivityLambda(this)(it)

        })

        viewModel.closeEventLiveData.observe(viewLifecycleOwner, EventObserver<NavigationEvent> {
            StickerActionLambda(this)(it)
        })
        viewModel.pendingAction.observe(viewLifecycleOwner, EventObserver<Unit> {
        })

        viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver<LoaderState> {

        })

        // Connectivity is checked only once, when the view is created. Offline shows the
        // no-connection dialog, but the observers above are still set up.
        if (!NetworkUtils.isOnline(requireContext())){
            errorDialogCreator.showNoConnectionError(requireActivity())
        }

    }


    /** Close asked with stickers placed: the user confirms discarding them first. */
    fun showCloseWarning() = showDiscardDialog()

    /**
     * Pops without looking at selectionMap, unlike the back callback.
     */
    fun closeSticker() = popBackStack()

    /**
     * While saving the saving card shows, the stickers are locked and the overlay container takes
     * the clicks; a failed save turns this off again. [showAd] is not used here: the unpaid save
     * shows its ad before this (SaveImageCoroutine).
     */
    fun setSaveState(isEnabled: Boolean, showAd: Boolean) {
        binding?.stickerView?.isLocked = isEnabled
        // Both flags get the same value. For example, setSaveState(false, x) hides the card,
        // cancels the animation, disables the title bar and hides the container.
        setLoadingState(isEnabled, isEnabled)
    }

    private fun showDiscardDialog() {
        // A detached fragment has no activity, so no dialog is shown and nothing is popped.
        val fragmentActivity = activity ?: return
        discardDialogCreator.show(fragmentActivity) {
            // Runs only when the user confirms in the dialog; dismissing it leaves the screen and
            // its stickers as they were.
            findNavController().popBackStack()
        }
    }

    /**
     * The two flags are independent: isLoading drives the progress card and its animation,
     * isCategoryVisible drives the container and whether its title bar is enabled.
     */
    private fun setLoadingState(isLoading:Boolean, isCategoryVisible:Boolean) {
        binding?.apply {
            val loadingView = bottomPanel.loadingView
            if (isLoading) {
                bottomPanel.cardView.visibility = View.VISIBLE
                loadingView.playAnimation()
            } else {
                bottomPanel.cardView.visibility = View.GONE
                loadingView.cancelAnimation()
            }
            // The container is GONE rather than INVISIBLE when hidden, so it also gives up its
            // layout space.
            container.apply {

                if (isCategoryVisible) {
                    titleBar.root.isEnabled = true
                    visibility = View.VISIBLE

                } else {
                    titleBar.root.isEnabled = false

                    visibility = View.GONE
                }
            }
        }
    }

}
