package ai.prinolix.photoeditor.sticker

import adreward.bindAds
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
import stickerkit.BaseSticker
import app.sticker2.StickerIconDrawable
import app.framework.utils.EventObserver
import utils.navigateBack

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

    private val viewModel by viewModels<StickerViewModel>()
    /**
     * Scoped to the activity, so this instance is shared with the other editor screens.
     */
    private val sharedViewModel by viewModels<EditorSharedViewModel>({ requireActivity() })

    private var stickerBitmap: Bitmap? = null
    private var binding: StickerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so the callback is dropped when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(this) {
                // selectionMap is what marks unsaved work: with no entries back leaves at once,
                // otherwise the user must confirm discarding.
                if (viewModel.selectionMap.isEmpty()) {
                    navigateBack()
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
            stickerView.onStickerOperationListener = object : StickerView.a {
                override fun d(sticker: BaseSticker) {
                    // Only StickerIconDrawable stickers carry the id used as a selectionMap key;
                    // any other sticker type is ignored here.
                    val stickerId = (sticker as? StickerIconDrawable ?: return).id
                    Log.d("StickerFragment", "onStickerDeleted: $stickerId")
                    // Keeping selectionMap in step with the view means removing every sticker lets
                    // back exit without the discard prompt.
                    this@StickerFragment.viewModel.selectionMap.remove(stickerId)
                }

                override fun a(sticker: BaseSticker?) {

                }

                override fun c(sticker: BaseSticker) {

                }

                override fun e(sticker: BaseSticker) {

                }

                override fun g(sticker: BaseSticker) {

                }

                override fun h(sticker: BaseSticker) {

                }

                override fun f(sticker: BaseSticker) {

                }

                override fun b(sticker: BaseSticker) {

                }

            }
        }.root
    }

    override fun onDestroyView() {
        // Cleared before super so nothing keeps the old view alive; setLoadingState goes through
        // binding?, so a late emission after this does nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            val model = viewModel
            // Run on the IO dispatcher to keep the main thread free while the layout image loads.
            withContext(Dispatchers.IO) {
                model.addLayoutImageToStickerView()
            }
        }

        viewModel.progressStateLiveData.observe(viewLifecycleOwner, EventObserver {

        })
        viewModel.previewBitmapLiveData.observe(viewLifecycleOwner, EventObserver {

        })

        viewModel.mergedState.observe(viewLifecycleOwner) {
            setLoadingState(it.isLoading, it.isCategoryVisible)
        }
        viewModel.exitEventLiveData.observe(viewLifecycleOwner, EventObserver {

        })

        viewModel.confirmEventLiveData.observe(viewLifecycleOwner, EventObserver {

        })

        viewModel.closeEventLiveData.observe(viewLifecycleOwner, EventObserver {
            showDiscardDialog()
        })
        viewModel.pendingAction.observe(viewLifecycleOwner, EventObserver {
            sharedViewModel.rebuildProjectionFromEditorState()
        })

        viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver {

        })

        googleManager.bindAds(this)

        // Checked only once, when the view is created; later connectivity changes are not watched
        // here.
        if (!NetworkUtils.isOnline(requireContext())){
            errorDialogCreator.show(requireActivity())
        }

    }


    private fun showDiscardDialog() {
        // With no attached activity the dialog is skipped and nothing happens.
        val fragmentActivity = activity ?: return
        discardDialogCreator.show(fragmentActivity) {
            findNavController().popBackStack()
        }
    }

    /**
     * The card is shown while loading; when categories are hidden, the title bar is also disabled
     * so it takes no input.
     */
    private fun setLoadingState(isLoading:Boolean, isCategoryVisible:Boolean) {
        binding?.apply {
            val loadingView = bottomPanel.loadingView
            if (isLoading) {
                bottomPanel.cardView.visibility = View.VISIBLE
                loadingView.f()
            } else {
                bottomPanel.cardView.visibility = View.GONE
                loadingView.c()
            }
            container.apply {

                if (isCategoryVisible) {
                    titleBar.isEnabled = true
                    visibility = View.VISIBLE

                } else {
                    titleBar.isEnabled = false

                    visibility = View.GONE
                }
            }
        }
    }

}
