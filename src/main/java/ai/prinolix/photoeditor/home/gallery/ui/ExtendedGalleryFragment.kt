/*
 * Shows a gallery screen in which the user browses demo images and device albums in a three-column
 * grid, picks an image, and returns its Uri to the previous navigation destination as a fragment
 * result. onCreate starts loading demo images for the feature passed in the navigation arguments.
 * onViewCreated connects the view model's LiveData to five adapters stacked in one ConcatAdapter,
 * binds the Done and album buttons, and runs initialize(). An album popup opens under the album
 * button and switches the album being shown, and a camera path captures into a cache file. The
 * binding and popup belong to the view, so both are cleared in onDestroyView and every callback
 * reaches views through the nullable binding.
 */
package ai.prinolix.photoeditor.home.gallery.ui

import ads.model.AdManager
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.transition.Fade
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.framework.utils.EventObserver
import app.framework.utils.WindowInsetsMarginListener
import app.framework.utils.showFragmentToast
import app.gallery.support.AlbumSelectListener
import app.gallery.support.CameraResultListener
import app.gallery.support.FunctionObserver
import app.gallery.support.GalleryFragmentArgs
import app.gallery.support.GalleryGridSpanLookup
import app.gallery.support.MediaSelectionHandler
import app.gallery.support.ResourceHandle
import app.media2.UriIntentContract
import app.slider.getData
import app.ui.binding.GalleryBinding
import com.velvenia.pictroEdit.R
import dagger.hilt.android.AndroidEntryPoint
import events.ViewState
import gallery.adapter.AlbumAdapter
import gallery.adapter.DemoMediaAdapter
import gallery.adapter.ExtendedMediaAdapter
import gallery.adapter.HeaderAdapter
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class ExtendedGalleryFragment : ResourceHandle(), ViewState {
    private val navArgs by navArgs<GalleryFragmentArgs>()
    val viewModel by viewModels<GalleryViewModel>()
    /**
     * Registered as a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires. The result goes to CameraResultListener, which
     * is given this fragment.
     */
    private val cameraLauncher = registerForActivityResult(
        UriIntentContract(),
        CameraResultListener(this)
    )

    /**
     * Passed to the layout binding; the separate ads field below supplies the native ad.
     */
    @Inject
    lateinit var googleManager: AdManager
    private var binding: GalleryBinding? = null
    /**
     * Set by cameraLaunch just before each launch and null until the first capture.
     */
    var cameraUri: Uri? = null
    private var popupWindow: PopupWindow? = null
    @Inject
    lateinit var ads: AdManager
    /**
     * Top window inset from the insets listener, subtracted from the album popup's height.
     */
    private var topInset = 0

    private lateinit var demoMediaHeaderAdapter: HeaderAdapter
    private lateinit var demoMediaAdapter: DemoMediaAdapter
    private lateinit var extendedMediaAdapter: ExtendedMediaAdapter
    private lateinit var folderMediaHeader: HeaderAdapter
    private lateinit var emptyStateHeader: HeaderAdapter
    /**
     * Built anew on each onViewCreated, in the order headers and lists appear on screen.
     */
    lateinit var concatAdapter: ConcatAdapter
    private val getViewModel: GalleryViewModel get()= viewModel

    // Captures into a temporary cache file exposed through the app's FileProvider.
    private fun cameraLaunch() {
        // Each launch creates a new empty file in the cache directory for the camera to write
        // into.
        val tempImage = File.createTempFile("tmp", ".jpg", requireContext().cacheDir)
        // The authority must match a FileProvider declared with that name, and the file must be
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        cameraUri = FileProvider.getUriForFile(
            /* context = */ requireContext(),
            /* authority = */ "${requireContext().packageName}.provider",
            /* file = */ tempImage
        )
        // If no app handles the capture intent, the error is logged and a toast is shown, and the
        // empty temp file stays in the cache.
        try {
            cameraLauncher.launch(cameraUri)
        } catch (e: ActivityNotFoundException) {
            Log.e("ExtendedGalleryFragment", e.stackTraceToString())
            showFragmentToast("Camera application not found in your device")
        }
    }

    /**
     * The album button's selected state is reset only if the popup is still showing, but the
     * reference is cleared whenever one exists.
     */
    private fun dismissPopup() {
        popupWindow?.let {
            if (it.isShowing) {
                binding?.backButton?.isSelected = false
                it.dismiss()
            }
            popupWindow = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = Fade()
        // Runs only when a feature was passed, and because it is in onCreate it is not repeated
        // when the view alone is recreated.
        navArgs.selectedFeature?.let { feature ->
            getViewModel.launchCatching {
                loadDemoImages(feature)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with HomeTheme layered over the inflater's context, so the layout's theme
        // attributes resolve from that style.
        val themedInflater = inflater.cloneInContext(
            ContextThemeWrapper(inflater.context, R.style.HomeTheme)
        )

        binding = GalleryBinding.inflate(themedInflater, container, false).apply {
            setViewModel(getViewModel)
            lifecycleOwner = viewLifecycleOwner
            setGoogleManager(this@ExtendedGalleryFragment.googleManager)
            // The binding's refresh action starts a camera capture.
            setOnRefresh(Runnable {
                cameraLaunch()
            })
            setAdapter(this@ExtendedGalleryFragment)
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

        }
        // binding was assigned just above, so it is non-null here.
        return binding!!.root

    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * The popup is dismissed before binding is cleared, so dismissPopup can still reset the album
     * button.
     */
    override fun onDestroyView() {
        dismissPopup()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // Layouts without rootLayout get no insets listener, so topInset stays 0.
            rootLayout?.let { root ->
                ViewCompat.setOnApplyWindowInsetsListener(
                    root,
                    WindowInsetsMarginListener(toolbar, root) { top, _ ->
                        topInset = top
                    }
                )
            }
        }
        binding?.backButton?.setOnClickListener {
            showAlbumPopup(it)
        }

        // Checked once per view creation; the Done button stays hidden in non-selectable
        // galleries.
        binding?.imageButtonSecondary?.visibility = if (getViewModel.selectableImages) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding?.imageButtonSecondary?.setOnClickListener {
            referEditor()
        }

        getViewModel.popupDismissed.observe(
            viewLifecycleOwner,
            EventObserver<Boolean> { shouldDismiss ->
                if (popupWindow != null && popupWindow!!.isShowing && shouldDismiss) {
                    dismissPopup()
                }
            }
        )

        getViewModel.resultUri.observe(
            /* lifecycleOwner = */ viewLifecycleOwner,
            /* observer = */ EventObserver<Uri> { uri ->
                val bundle = bundleOf("selectedUri" to uri)
                setNavigationResult(
                    /* resultData = */ bundle,
                    /* resultKey = */ GALLERY_RESULT_KEY,
                    owner = this)
                findNavController().popBackStack()
            }
        )
        getViewModel.toastMessage.observe(
            /* owner = */ viewLifecycleOwner,
            /* callback = */ EventObserver<String> { message -> showFragmentToast(message) }
        )

        getViewModel.enabledState.observe(
            /* owner = */ viewLifecycleOwner,
            /* onChanged = */ FunctionObserver { enabled ->
                binding?.imageButtonSecondary?.isEnabled = enabled
            }
        )

        demoMediaHeaderAdapter = HeaderAdapter()
        demoMediaAdapter =
            DemoMediaAdapter(MediaSelectionHandler(this))

        folderMediaHeader = HeaderAdapter()
        emptyStateHeader = HeaderAdapter()
        extendedMediaAdapter = ExtendedMediaAdapter(getViewModel)

        // With view types not isolated, the adapters share view-type ids and the ViewHolder pool,
        // so each distinct layout must use its own view-type value across all five adapters.
        concatAdapter = ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            demoMediaHeaderAdapter,
            demoMediaAdapter,
            folderMediaHeader,
            extendedMediaAdapter,
            emptyStateHeader
        )
        binding?.recyclerView?.apply {
            adapter = concatAdapter
            // Three columns, with each item's span size supplied by GalleryGridSpanLookup.
            layoutManager =
                GridLayoutManager(context, 3).apply {
                    spanSizeLookup =
                        GalleryGridSpanLookup(this@ExtendedGalleryFragment)
                }
        }

        getViewModel.imageGroupsCount.observe(
            /* owner = */ viewLifecycleOwner,
            /* onChanged = */ FunctionObserver { albums ->
                extendedMediaAdapter.submitList(albums)

            }
        )

        getViewModel.demoMedia.observe(
            /* owner = */ viewLifecycleOwner,
            /* onChanged = */ FunctionObserver { demoMedia ->
                demoMediaHeaderAdapter.submitList(
                    /* list = */ listOf(getString(R.string.demo_images)))
                demoMediaAdapter.submitList(demoMedia)
            }
        )
        getViewModel.imageGroupsTransformed.observe(
            /* owner = */ viewLifecycleOwner,
            /* onChanged = */ FunctionObserver { currentAlbum ->
                if (getViewModel.demoMedia.value.orEmpty().isNotEmpty() && currentAlbum != null) {
                    folderMediaHeader.apply {
                        submitList(
                            /* list = */ listOf(currentAlbum.name)
                        )
                    }
                }
            }
        )

        getViewModel.emptyMessage.observe(viewLifecycleOwner) { message ->
            emptyStateHeader.submitList(listOfNotNull(message))
        }

        // Runs on each view creation, after all observers above are registered.
        getViewModel.launchCatching {
            initialize()
        }

        // The native ad container is made visible only when an ad is available; otherwise its
        // visibility is left as inflated.
        ads.getNativeAd()?.let { nativeAd ->
            binding?.nativeAdBinding?.root?.visibility = View.VISIBLE
            binding?.nativeAdBinding?.setNativeAd(nativeAd)
        }
    }

    /** Hands the result to the destination below, which listens for [resultKey]. */
    private fun setNavigationResult(resultData: Bundle, resultKey: String, owner: ExtendedGalleryFragment) {
        // Posted on the parent fragment manager, where a listener registered under the same key
        // receives it.
        owner.parentFragmentManager.setFragmentResult(resultKey, resultData)
    }

    /**
     * The Done button of selectable galleries: hands out the marked photo, else the marked demo
     * image once it is on disk.
     */
    private fun referEditor() {
        // A marked photo wins over the demo image; a demo image is emitted only once its
        // localMediaUri string is set, and nothing is emitted if neither exists.
        val selected = getViewModel.selectedItem
        if (selected != null) {
            getViewModel.emitUri(selected.contentUri)
        } else {
            getViewModel.currentImage?.localMediaUri?.let { getViewModel.emitUri(Uri.parse(it)) }
        }
    }

    /**
     * The album button opens the album list below the toolbar; picking one shows its photos
     * (AlbumSelectListener). A second tap closes the list.
     */
    private fun showAlbumPopup(anchor: View) {
        // A tap while the popup is open only closes it.
        if (popupWindow?.isShowing == true) {
            dismissPopup()
            return
        }
        val root = binding?.root ?: return
        // Inflated against root for its layout params but not attached, because the PopupWindow
        // hosts it.
        val contentView = layoutInflater.inflate(R.layout.custom_albums_layout, root as ViewGroup, false)
        val albumAdapter = AlbumAdapter(AlbumSelectListener(this))
        // Shows an empty list when imageGroups has no value yet.
        albumAdapter.submitList(getViewModel.imageGroups.value?.getData().orEmpty())
        contentView.findViewById<RecyclerView>(R.id.rvAlbums).adapter = albumAdapter
        // For example a 2000 px root, 150 px toolbar and 80 px inset give 1770 px; a result of 0
        // or less, as before layout, falls back to WRAP_CONTENT.
        val height = root.height - (binding?.toolbar?.height ?: 0) - topInset
        popupWindow = PopupWindow(
            contentView,
            WindowManager.LayoutParams.MATCH_PARENT,
            if (height > 0) height else WindowManager.LayoutParams.WRAP_CONTENT
        ).apply {
            // Focusable, so the back key closes the popup instead of leaving the screen.
            isFocusable = true
            // Resets the album button however the popup closes, including outside touches and the
            // back key.
            setOnDismissListener { binding?.backButton?.isSelected = false }
            showAsDropDown(anchor)
        }
        binding?.backButton?.isSelected = true
    }

    companion object {
        /**
         * The receiving destination must listen under this same key.
         */
        const val GALLERY_RESULT_KEY = "extendedGalleryResultKey"
    }
}
