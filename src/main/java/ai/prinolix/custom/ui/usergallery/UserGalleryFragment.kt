/*
 * Lets the user pick an image from the gallery or take a new one with the camera, then opens a
 * preview for it and hands the preview's result back to the caller. The camera path writes to a
 * temporary cache file whose URI is kept in cameraImageUri, and the capture callback reads it
 * back. Both a camera capture and a gallery pick end in the view model's pickedUriEvents, which
 * opens PreviewFragment. A "customImageResult" from that preview is forwarded to this fragment's
 * own parent, and then this screen closes. The "configs" argument must be present at onCreate
 * because every preview gets it.
 */
package ai.prinolix.custom.ui.usergallery

import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.data.models.PhotoBO
import ai.prinolix.custom.ui.preview.PreviewFragment
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import base.BaseFragment
import app.binding.gallery.UserGalleryFragmentBinding
import com.velvenia.pictroEdit.R
import selection.GalleryImage
import androidx.appcompat.view.ContextThemeWrapper as ThemeContextWrapper
import app.ui.listeners.ClickHandler
import app.framework.utils.EventObserver
import app.framework.utils.WindowInsetsMarginListener
import java.io.File

class UserGalleryFragment : BaseFragment(), GalleryImage {

    companion object {

        const val DEFAULT_INDEX       = 0
    }


    /**
     * Latest top inset reported for the content view, written by the insets listener set in
     * onViewCreated; it starts at 0.
     */
    var topInset: Int = DEFAULT_INDEX

    var bottomInset: Int = DEFAULT_INDEX

    /**
     * Album popup currently shown, if any; dismissPopup sets it back to null.
     */
    var popupWindow: PopupWindow? = null

    private lateinit var configs: CustomConfig
    val viewModel: UserGalleryViewModel by viewModels()

    /**
     * URI of the temporary file given to the camera; it is set before launch because the result
     * callback only receives a Boolean.
     */
    var cameraImageUri: Uri? = null

    /**
     * Registered in a field initializer, because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved: Boolean ->
        // Hand the captured photo over like a picked one.
        val uri = cameraImageUri
        // A cancelled capture (saved false) produces nothing; otherwise only the URI is filled
        // into the Media, with the other fields null or 0.
        if (saved && uri != null) {
            viewModel.onMediaSelected(app.album.Media(uri, null, null, null, 0, 0, 0, 0, 0))
        }
    }

    /**
     * Nullable so it can be released in onDestroy; it is set in onCreateView.
     */
    var binding: UserGalleryFragmentBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.Theme_PhotoEditor_NoActionBar)
        super.onCreate(savedInstanceState)
        // Throws IllegalArgumentException when the "configs" parcelable is missing; the same
        // configs object is later passed to each PreviewFragment.
        requireNotNull(arguments?.getParcelable<CustomConfig>("configs")) {
            "Configurations cannot be null"
        }.let { configs = it }
    }
    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with HomeTheme layered over the inflater's context, so the layout's theme
        // attributes resolve against that theme.
        val contextThemeWrapper = ThemeContextWrapper(inflater.context, R.style.HomeTheme)
        val themedInflater = inflater.cloneInContext(contextThemeWrapper)
        binding = UserGalleryFragmentBinding.inflate(themedInflater, group, false)
        binding?.viewModel = viewModel
        // The view lifecycle is used, so data-bound LiveData stops updating once the view is
        // destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner

        // Take a photo into a temporary cache file and open the camera for it.
        binding?.refreshAction = Runnable {
            callWithPermission {
                run {
                    // Each tap creates a new .jpg in the cache directory; the FileProvider
                    // authority packageName + ".provider" must match the one the provider is
                    // declared with.
                    val cameraFile: File = File.createTempFile("tmp", ".jpg", requireContext().cacheDir)
                    val context = requireContext()
                    val uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".provider",
                        cameraFile
                    )
                    cameraImageUri = uri
                    cameraLauncher.launch(uri)
                }
            }
        }
        // The binding gets this fragment as its GalleryImage handler.
        binding?.selectedImage = this

        binding?.toolbar?.setNavigationOnClickListener {
            dismiss()
        }
        return checkNotNull(binding).root
    }
    override fun onDestroy() {
        // The binding is cleared only here, so it stays set until the fragment itself is
        // destroyed.
        binding = null
        super.onDestroy()
    }


    override fun onClick() {
        // Nothing to do for this screen.
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keep track of the system bar insets of the content.
        binding?.let { views ->
            views.contentLayout?.let { contentView ->
                ViewCompat.setOnApplyWindowInsetsListener(
                    contentView, WindowInsetsMarginListener(views.toolbar, contentView) { top, bottom ->
                        topInset = top
                        bottomInset = bottom
                    }
                )
            }
        }

        // A tap while the album popup is showing closes it. Otherwise the popup opens and the
        // button is marked selected.
        binding?.actionButton?.setOnClickListener(ClickHandler(this, 0))

        // Dismiss popup window on request.
        viewModel.closeEvents.observe(viewLifecycleOwner, EventObserver { force: Boolean ->
            if (popupWindow?.isShowing == true && force) {
                // The popup closes only when the event carries true and the popup is showing; a
                // false flag is ignored.
                dismissPopup()
            }
        })

        // Each picked URI opens a new PreviewFragment as a child; its PhotoBO uses the same URI
        // string for its first three fields and false for the last.
        viewModel.pickedUriEvents.observe(viewLifecycleOwner, EventObserver { uri: Uri ->
            PreviewFragment().apply {
                arguments = bundleOf(
                    "configs" to configs, "photo" to PhotoBO(
                        uri.toString(),
                        uri.toString(),
                        uri.toString(),
                        false
                    )
                )
            }.show(childFragmentManager, null)
        })

        /*
         * Fetch and show the gallery images when the fragment is loaded.!
         * */
        viewModel.fetchAllImages();

        // Pass the preview result on to the caller.
        childFragmentManager.setFragmentResultListener(
            "customImageResult", viewLifecycleOwner
        ) { requestKey, result ->
            setFragmentResult(requestKey, result)
            // The preview's result has already been re-sent under the same requestKey through this
            // fragment's own setFragmentResult, so the caller receives it directly.
            dismiss()
        }
    }
    /**
     * Unselects the action button and dismisses the popup only when it is showing. The reference
     * is dropped either way, so later calls do nothing until a new popup is assigned.
     */
    fun dismissPopup() {
        popupWindow?.also { popup: PopupWindow ->
            if (popup.isShowing) {
                binding?.actionButton?.isSelected = false
                popup.dismiss()
            }
            popupWindow = null
        }
    }
}
