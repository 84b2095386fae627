/*
 * Shows a bottom sheet that offers the saved image for sharing and reacts to events from its own
 * view model. The sheet takes the image URI from its navigation arguments and stores it, along
 * with a fixed list of five share targets, in ShareViewModel. Each of that model's LiveData
 * streams is wired to a small handler object tied to this fragment's view lifecycle. Choosing a
 * target builds an ACTION_SEND intent in onOptionSelected, while confirming the dialog sends a
 * view intent back through the view model's intent event. The subscription is rechecked on every
 * resume, and on destroy the activity-scoped editor view model is told to offer feedback when the
 * preferences allow it.
 */
package ai.prinolix.photoeditor.feature.save

import adsupport.setupAds
import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import ads.model.AdManager
import analytics.AnalyticsTracker
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.velvenia.pictroEdit.R
import contracts.ShareResultContract
import dagger.hilt.android.AndroidEntryPoint
import app.databinding3.ShareBinding
import app.analytics.AnalyticsEvent
import app.secrets.Secrets
import app.share.save.ActionRunnable
import app.share.save.AdapterListObserver
import app.share.save.HiltShareBottomSheet
import app.share.save.increaseSaveCounter
import app.share.save.isFeedbackAvailable
import app.share.save.PremiumLogger
import app.share.save.PreviewNavigator
import app.share.save.PrimaryStateObserver
import app.share.save.PurchaseArgsHandler
import app.share.save.ReloadHandler
import app.share.save.SecondaryStateObserver
import app.share.save.ShareFragmentArgs
import app.share.save.ShareIntentLauncher
import app.share.save.ShareTextHandler
import app.share.save.UriResultCallback
import sharing.ShareItemDecoration
import sharing.ShareOptionAdapter
import sharing.ShareOptionItem
import sharing.ShareOptionListener
import sharing.ShareTarget
import app.framework.utils.Event
import app.framework.utils.EventObserver
import app.framework.utils.showToast
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class ShareFragment : HiltShareBottomSheet(),
                               ShareDialog.ShareListener,
                               ShareOptionListener {

    // Safe args
    private val navArgs by navArgs<ShareFragmentArgs>()

    /**
     * Filled by Hilt when the fragment attaches, so it is ready by onViewCreated, where setupAds
     * receives it.
     */
    @Inject
    lateinit var googleManager: AdManager

    // Adapter
    lateinit var adapter: ShareOptionAdapter

    // Binding
    private var _binding: ShareBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; outside that window callers get null,
     * and the safe calls in onViewCreated skip their work.
     */
    val binding: ShareBinding? get() = _binding

    // View Models
    private val editorViewModel: EditorSharedViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Scoped to this fragment, so its state lasts as long as the sheet, whereas editorViewModel is
     * shared with the host activity.
     */
    val shareViewModel by viewModels<ShareViewModel>()

    // Analytics
    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ShareBinding.inflate(inflater).apply {
            _binding = this
            setViewModel(shareViewModel)
            // Tying data binding to the view lifecycle stops bound LiveData from updating views
            // after onDestroyView.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onDestroy() {
        // Runs in onDestroy rather than onDestroyView, so recreating only the view does not fire
        // it; the event goes to the activity-scoped model, which outlives this sheet.
        val showFeedback = editorViewModel.userPrefs.isFeedbackAvailable()
        if (showFeedback) {
            // postValue hands the value to the main thread later, so observers receive it after
            // this fragment is already gone.
            editorViewModel.shareEventView.postValue(Event(Unit))
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance itself may live on.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Rechecking on each resume picks up a purchase made on another screen once the user comes
        // back here.
        shareViewModel.checkSubscription()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Analytics
        analytics.logEvent(AnalyticsEvent.ScreenView(ShareFragment::class.java, "ShareFragment"))

        // Adapter
        adapter = ShareOptionAdapter(this)

        // Setup Share options list
        _binding?.shareList?.addItemDecoration(ShareItemDecoration())
        _binding?.shareList?.adapter = adapter

        // Increase counter for save events
        editorViewModel.userPrefs.increaseSaveCounter()

        // Adapter data observer
        shareViewModel.shareOptions.observe(viewLifecycleOwner, AdapterListObserver(this))

        // Each observer wrapped in EventObserver skips an event that was already handled, so
        // re-observing after a view recreation does not replay it.
        shareViewModel.sharingProgress.observe(viewLifecycleOwner, EventObserver(PreviewNavigator(this)))

        shareViewModel.snackbarMessage.observe(viewLifecycleOwner, EventObserver(ShowShareDialog(this)))

        // Receive implicit intent
        shareViewModel.intentEvent.observe(viewLifecycleOwner, EventObserver(ShareIntentLauncher(this)))

        shareViewModel.premiumEvent.observe(viewLifecycleOwner, EventObserver(PrimaryStateObserver(this)))

        shareViewModel.upsellEvent.observe(viewLifecycleOwner, EventObserver(SecondaryStateObserver(this)))

        shareViewModel.purchaseEvent.observe(viewLifecycleOwner, EventObserver(PurchaseArgsHandler(this)))

        // Observed directly rather than through EventObserver, so PremiumLogger receives the
        // current value again on every new observation.
        shareViewModel.feedbackVisibility.observe(viewLifecycleOwner, PremiumLogger)

        shareViewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver(ReloadHandler(this)))

        // Observe Toast Message
        shareViewModel.toastMessage.observe(viewLifecycleOwner, EventObserver(ShareTextHandler(this)))

        setupAds(googleManager, this)

        Log.d("ShareFragment", navArgs.contentUri.toString())
        Log.d("ShareFragment", File(navArgs.contentUri.path).exists().toString())

        // LiveData keeps these values and delivers them to the observers registered above once the
        // view lifecycle is at least started.
        shareViewModel.contentUriData.value = navArgs.contentUri
        // Generic comes first in the list; onOptionSelected gives it no package, so its intent is
        // not limited to one app.
        shareViewModel.shareOptionsData.value = listOf(
            ShareOptionItem(ShareTarget.Generic, R.drawable.ic_share_tridots),
            ShareOptionItem(ShareTarget.Instagram, R.drawable.ic_insta),
            ShareOptionItem(ShareTarget.Facebook, R.drawable.ic_fb),
            ShareOptionItem(ShareTarget.WhatsApp, R.drawable.ic_whatsapp),
            ShareOptionItem(ShareTarget.Snapchat, R.drawable.ic_snapchat)
        )
        // Runs ActionRunnable once on the main thread about 400 ms after the view is created.
        Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this, 0), 400)
    }

    /**
     * For Generic no target is set, so any app accepting ACTION_SEND with an image can resolve the
     * intent; the other four targets are pinned to a single app, three by package and the last by
     * an explicit activity component.
     */
    override fun onOptionSelected(optionType: ShareTarget) {
        val intent: Intent = Intent(Intent.ACTION_SEND)

        when (optionType) {
            ShareTarget.Instagram -> intent.setPackage("com.instagram.android")
            ShareTarget.Facebook -> intent.setPackage("com.facebook.katana")
            ShareTarget.WhatsApp -> intent.setPackage("com.whatsapp")
            ShareTarget.Snapchat -> intent.component = ComponentName(
                "com.snapchat.android", "com.snapchat.android.LandingPageActivity"
            )
            else -> null
        }
        // Reads the URI stored in onViewCreated; the read-permission flag lets the receiving app
        // open that content URI without storage access of its own.
        intent.putExtra(Intent.EXTRA_STREAM, shareViewModel.contentUri.value)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message))
        intent.type = "image/*"

        try {
            // If the pinned app is not installed, startActivity throws ActivityNotFoundException
            // and a toast is shown in place of a crash.
            requireContext().startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            exception.printStackTrace()
            context?.applicationContext?.showToast("Supporting application not found.")
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    val activityResultLauncher =
        registerForActivityResult(
            ShareResultContract(),
            UriResultCallback(this@ShareFragment)
        )

    /**
     * The intent is not launched here; it goes through intentEventData, whose ShareIntentLauncher
     * observer from onViewCreated handles it.
     */
    override fun onConfirm() {
        shareViewModel.intentEventData.value = Event(
            Intent(Intent.ACTION_VIEW, Uri.parse(Secrets.betaForm))
        )
    }

    /**
     * Dismissing the dialog posts no event and leaves the sheet open.
     */
    override fun onDismiss() {}

    /** Reads the subscription again, e.g. when the view model asks after a purchase. */
    fun reload() {
        shareViewModel.checkSubscription()
    }

    /** The no-connection dialog closes itself; the sheet stays as it is. */
    fun dismissNetworkPopupDialog() {}

    companion object
}
