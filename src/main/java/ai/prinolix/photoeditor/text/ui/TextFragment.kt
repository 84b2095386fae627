/*
 * Runs the text-sticker editing screen: it inflates a sticker view backed by a fragment-scoped
 * TextViewModel and wires each of the view model's LiveData streams to a handler object built
 * around this fragment. Text entered in the edit dialog comes back as a fragment result and either
 * creates a new TextModel or rewrites an existing one, which then reaches the sticker view through
 * the fontFileChange stream. Taps and deletions on stickers update the shared selection, mode and
 * textModels state in the view model. The asset download service is bound on every resume and
 * unbound on every pause, and its binder is handed to the view model so it can load assets.
 * Leaving the screen asks for a discard confirmation while any text model remains.
 */
package ai.prinolix.photoeditor.text.ui

import ads.model.AdManager
import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import ai.prinolix.photoeditor.text.ui.download.AssetDownloadService
import ai.prinolix.photoeditor.text.ui.editdialog.EditDialogData
import ai.prinolix.photoeditor.text.ui.model.Font
import ai.prinolix.photoeditor.text.ui.model.TextModel
import ai.prinolix.photoeditor.text.ui.model.TextStyle
import ai.prinolix.photoeditor.text.ui.sticker.StickerOperationListener
import analytics.AnalyticsTracker
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import android.content.res.AssetManager
import com.velvenia.pictroEdit.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding5.StickerEditorBindingBase
import app.dialog.error.ErrorDialogLauncher
import app.text.model.StickerBase
import app.textfragment.HiltTextFragmentBase
import app.textfragment.LayoutImageCoroutine
import app.textfragment.SetUpdaterCoroutine
import discarddialog.DiscardDialogCreator
import app.download.DownloadDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.navigation.findNavController
import app.textfragment.ApplyTextStyle
import app.textfragment.BitmapObserver
import app.textfragment.ConnectivityCheckHandler
import app.textfragment.CreateStickerHandler
import app.textfragment.DiscardDialogLambda
import app.textfragment.EditDialogObserver
import app.textfragment.ErrorDialogHandler
import app.textfragment.LoadingDialogToggler
import app.textfragment.NavigateBackObserver
import app.textfragment.ShowAdThenSaveHandler
import app.textfragment.StateObserver
import app.textfragment.StickerAlignmentUpdater
import app.textfragment.StickerDoubleTapCoroutine
import app.textfragment.StickerFontUpdater
import app.textfragment.StickerGradientBottomUpdater
import app.textfragment.StickerGradientTopUpdater
import app.textfragment.StickerOpacityUpdater
import app.textfragment.StickerShadowUpdater
import app.textfragment.StickerSpacingUpdater
import app.textfragment.StickerStrokeUpdater
import app.textfragment.StickerTextUpdater
import app.textfragment.TextFragmentStateObserver
import app.textfragment.TextScreenState
import app.framework.utils.Event
import app.framework.utils.EventObserver
import app.framework.utils.LatestJobRunner
import app.framework.utils.popBackStack
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class TextFragment : HiltTextFragmentBase(), DownloadDialog.Listener {

    /**
     * Scoped to this fragment, so its text models and selection last only as long as this screen's
     * back-stack entry.
     */
    val textViewModel: TextViewModel by viewModels()

    /**
     * Scoped to the hosting activity, so other fragments of the same activity get the same
     * instance.
     */
    val sharedViewModel: EditorSharedViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Null until onCreateView runs; members that use it through ?. do nothing before then.
     */
    var binding: StickerEditorBindingBase? = null

    var bitmap: Bitmap? = null

    /**
     * True from a bindService call until the matching unbindService in onPause, so each pause
     * unbinds at most once.
     */
    private var isServiceBound = false

    @Inject
    lateinit var googleManager: AdManager

    @Inject
    lateinit var fontManager: AssetManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StickerEditorBindingBase.inflate(
            layoutInflater, container, false
        )
        // Binding the view model and a lifecycle owner lets layout expressions follow LiveData
        // while the view exists.
        binding?.setTextViewModel(textViewModel)
        binding?.style = textViewModel.titleText
        binding!!.lifecycleOwner = viewLifecycleOwner
        // The listener sends sticker clicks, deletions and double taps to the three private
        // handlers below.
        binding?.stickerView?.run {
            listener = stickerAdapter
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each stream pairs with a handler that receives this fragment; EventObserver wraps the
        // handler, while mode uses a plain Observer. Registering with viewLifecycleOwner stops
        // delivery once the view is destroyed.
        textViewModel.fontFileChange.observe(
            viewLifecycleOwner, EventObserver(StickerTextUpdater(this))
        )
        textViewModel.sizeChange.observe(
            viewLifecycleOwner, EventObserver(StickerOpacityUpdater(this))
        )
        textViewModel.opacityChange.observe(
            viewLifecycleOwner, EventObserver(StickerSpacingUpdater(this))
        )
        textViewModel.colorChange.observe(
            viewLifecycleOwner, EventObserver(StickerAlignmentUpdater(this))
        )
        textViewModel.shadowChange.observe(
            viewLifecycleOwner, EventObserver(StickerShadowUpdater(this))
        )
        textViewModel.strokeChange.observe(
            viewLifecycleOwner, EventObserver(StickerStrokeUpdater(this))
        )
        textViewModel.gradientChange.observe(
            viewLifecycleOwner, EventObserver(StickerGradientTopUpdater(this))
        )
        textViewModel.secondGradientChange.observe(
            viewLifecycleOwner, EventObserver(StickerGradientBottomUpdater(this))
        )
        textViewModel.fontChange.observe(viewLifecycleOwner, EventObserver(StickerFontUpdater(this)))
        textViewModel.styleChange.observe(viewLifecycleOwner, EventObserver(ApplyTextStyle(this)))
        textViewModel.stickerConfig.observe(
            viewLifecycleOwner, EventObserver(CreateStickerHandler(this))
        )
        textViewModel.editDialog.observe(viewLifecycleOwner, EventObserver(EditDialogObserver(this)))
        textViewModel.mode.observe(viewLifecycleOwner, Observer(StateObserver(this)))
        textViewModel.bitmap.observe(viewLifecycleOwner, EventObserver(BitmapObserver(this)))
        textViewModel.closeEvent.observe(viewLifecycleOwner, EventObserver(NavigateBackObserver(this)))
        textViewModel.navigateEvent.observe(viewLifecycleOwner, EventObserver(ShowAdThenSaveHandler(this)))
        textViewModel.progress.observe(viewLifecycleOwner, EventObserver(TextFragmentStateObserver(this)))
        textViewModel.confirmSave.observe(viewLifecycleOwner, EventObserver(ConnectivityCheckHandler(this)))
        textViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(ErrorDialogHandler(this)))
        textViewModel.downloading.observe(viewLifecycleOwner, EventObserver(LoadingDialogToggler(this)))
        // The layout image work runs on the IO dispatcher inside the fragment's lifecycleScope, so
        // it is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            val viewModel = textViewModel
            withContext(Dispatchers.IO) { LayoutImageCoroutine(viewModel).run() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With ADJUST_NOTHING the keyboard neither resizes nor pans the window, so the sticker
        // canvas keeps its size while text is typed.
        requireActivity().window?.attributes?.softInputMode =
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING

        // Registered with this fragment as owner, the callback is active only while the fragment
        // is at least started, and back goes through the discard check.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onExitRequested(false)
        }
        setFragmentResultListener("EditDialogFragment") { _, bundle ->
            val editDialogData = bundle.getParcelable<EditDialogData>("EditDialogData")
            if (editDialogData != null) {
                // A result with no sticker id creates a sticker and one with an id updates it; a
                // result without text matches neither branch and is ignored.
                when {
                    editDialogData.stickerId == null && editDialogData.text != null -> {
                        val uuid = UUID.randomUUID().toString()
                        // Every new sticker starts with this font, whose file path is built from
                        // the view model's filesPath.
                        val defaultFont = Font("ss", "Sans Serif", 6, "${textViewModel.filesPath}/text/Fonts/Sans Serif/KeepCalm.ttf", "Keep Calm")
                        textViewModel.createTextSticker(
                            TextModel(uuid, editDialogData.text, TextStyle(defaultFont))
                        )
                    }
                    editDialogData.stickerId != null && editDialogData.text != null -> {
                        // If the id is not in textModels, the model update is skipped but the
                        // event is still posted with the id and text.
                        val textModel = textViewModel.textModels[editDialogData.stickerId]
                        textModel?.text = editDialogData.text
                        textViewModel.fontFileChange.value =
                            Event(Pair(editDialogData.stickerId, editDialogData.text))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Binding here and unbinding in onPause keeps exactly one binding per resumed period.
        bindAssetService()
    }

    override fun onPause() {
        super.onPause()
        // The binding is released whenever bindService was called, whether or not a connection
        // was delivered. The binder is set only in onServiceConnected.
        if (isServiceBound) {
            context?.unbindService(serviceConnection)
            isServiceBound = false
        }
        if (textViewModel.serviceBinder != null) {
            // Clears the view model's service state whenever a binder was delivered, which
            // onServiceDisconnected does not do on an ordinary unbind.
            textViewModel.onServiceUnbound()
        }
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    override fun onRetry() {
        // Without a binder, retrying rebinds and the connection callback then calls ensureAssets;
        // with one, assets are requested directly.
        when (textViewModel.serviceBinder) {
            null -> bindAssetService()
            else -> textViewModel.ensureAssets()
        }
    }

    override fun onCancel() {
        onExitRequested(false)
    }

    private fun onExitRequested(confirmDiscard: Boolean) {
        // Forced exits and screens with no text models leave at once; otherwise the user is asked
        // first, and nothing happens if the fragment has no activity.
        if (confirmDiscard || textViewModel.textModels.isEmpty()) {
            popBackStack()
        } else {
            activity?.let {
                discardDialogCreator.show(it, DiscardDialogLambda(this))
            }
        }
    }

    /** Shows or hides the loading overlay and the progress container. */
    fun updateLoadingViews(showLoading: Boolean, showProgress: Boolean) {
        // Returns without change when called before the view is inflated.
        val progressCard = binding?.progressCard ?: return
        progressCard.root.visibility = if (showLoading) View.VISIBLE else View.GONE
        // The animation runs only while the overlay is visible, so a hidden overlay does not keep
        // animating.
        if (showLoading) progressCard.loadingView.playAnimation() else progressCard.loadingView.cancelAnimation()
        // A blocking progress takes the touches meant for the screen below it.
        progressCard.root.isClickable = showLoading && showProgress
    }



    var dialog: DownloadDialog? = null

    private fun bindAssetService() {
        val assetIntent = Intent(context, AssetDownloadService::class.java)
        // Starting the service as well as binding it lets it keep running after onPause unbinds,
        // until it stops itself or is stopped.
        context?.startService(assetIntent)
        context?.let {
            it.bindService(assetIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            // Set only when a context exists, so onPause never unbinds a connection that was not
            // requested.
            isServiceBound = true
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The class-name check makes the connection ignore callbacks for any other component.
            if (AssetDownloadService::class.java.name == name?.className) {
                // The binder is stored before ensureAssets runs, so onRetry sees a non-null
                // serviceBinder from then on.
                textViewModel.serviceBinder = service as AssetDownloadService.ServiceInterface
                val viewModel = textViewModel
                Log.d("TextViewModel", "onServiceBound()")
                // The updater is launched in viewModelScope, so it survives view recreation and
                // ends when the view model is cleared.
                SetUpdaterCoroutine(viewModel.viewModelScope, viewModel)()
                viewModel.ensureAssets()
            }
        }

        // Android calls this when the service's process is lost, not on an ordinary unbind, so the
        // view model's service state is reset here.
        override fun onServiceDisconnected(name: ComponentName?) {
            if (AssetDownloadService::class.java.name == name?.className) {
                textViewModel.onServiceUnbound()
            }
        }
    }

    override fun onDismiss() {
        // Dropping the asset cache along with the dialog reference means a later download starts
        // without the old cache.
        dialog = null
        textViewModel.assetCache = null
    }

    /**
     * This property is a Lazy, so callers read .value; the first result, including null when the
     * binding is not yet inflated, is kept for later reads.
     */
    val navController = lazy {
        binding?.root?.let { root ->
            root.findViewById<View>(R.id.featureContainer).findNavController()
        }
    }

    /**
     * Initialized at construction, so it already exists when onCreateView hands it to the sticker
     * view.
     */
    private val stickerAdapter = StickerOperationListener(
        ::onStickerClicked,
        ::onStickerDeleted,
        ::onStickerDoubleTapped
    )

    private val tapLauncher = LatestJobRunner()

    private fun onStickerClicked(sticker: StickerBase) {
        Log.d("TextFragment", "onStickerClicker state = ${textViewModel.mode.value})")
        val viewModel = textViewModel
        val stickerId = sticker.stickerId
        Log.d("TextViewModel", "onStickerSelected: ${viewModel.mode}")
        // Tapping the sticker that is already selected changes nothing; tapping another one
        // selects it and switches to Editing if the screen is in any other mode.
        if (viewModel.selectedTextId.value != stickerId) {
            viewModel.selectedTextId.value = stickerId
            if (viewModel.mode.value != TextScreenState.Editing) {
                viewModel.mode.value = TextScreenState.Editing
            }
        }
    }

    private fun onStickerDeleted(sticker: StickerBase) {
        Log.d("TextFragment", "onStickerDeleted(sticker: $sticker)")
        val viewModel = textViewModel
        val stickerId = sticker.stickerId
        val textModels = viewModel.textModels
        // With the model removed and nothing selected, the screen returns to Creating; for
        // example, deleting the only sticker sets hasTextModels to false and empties textModels,
        // so a later back press leaves without the discard dialog.
        textModels.remove(stickerId)
        viewModel.selectedTextId.value = null
        viewModel.mode.value = TextScreenState.Creating
        viewModel.hasTextModels.value = textModels.isNotEmpty()
    }

    private fun onStickerDoubleTapped(sticker: StickerBase) {
        // The double-tap work runs in the fragment's lifecycleScope through the shared
        // LatestJobRunner.
        tapLauncher.launchLatest(StickerDoubleTapCoroutine(sticker, this), lifecycleScope)
    }

    @Inject
    lateinit var discardDialogCreator: DiscardDialogCreator

    @Inject
    lateinit var errorDialogCreator: ErrorDialogLauncher

    /** The session photo, once the view model has delivered it. */
    val currentBitmap: Bitmap get() = bitmap!!

    /** Set once the empty edit dialog has been asked for, so it opens only once. */
    var editDialogShown = false

    /** Leaves the screen; without [force] the user confirms discarding the text first. */
    fun navigateBack(force: Boolean) = onExitRequested(force)

    /** Shows or hides the progress card; a blocking one takes the screen's touches. */
    fun showProgress(isVisible: Boolean, isBlockingClick: Boolean) = updateLoadingViews(isVisible, isBlockingClick)

    companion object
}
