/*
 * Runs the image crop screen: it inflates the layout, reads crop and overlay settings from the
 * arguments bundle into the GestureCropImageView and OverlayView, and wires the tabs, click
 * listeners and observers. Each CropViewModel stream is observed through an EventObserver that
 * wraps a handler built from this fragment, and those handlers reach the views through the public
 * properties and accessors declared here. A full-screen blocking view swallows touches until
 * transformListener reports that the image loaded or failed to load. The back button checks
 * cropChanges to decide between a discard dialog and leaving the screen. onViewCreated shows the
 * loading view and starts the loading ad.
 */
package ai.prinolix.photoeditor.ucrop

import ads.model.AdManager
import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import ai.prinolix.photoeditor.ucrop.model.AspectRatio
import ai.prinolix.photoeditor.ucrop.view.GestureCropImageView
import ai.prinolix.photoeditor.ucrop.view.OverlayView
import ai.prinolix.photoeditor.ucrop.view.UCropView
import analytics.AnalyticsTracker
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.text.TextUtils
import android.transition.AutoTransition
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.preferences.PurchasePreferences
import com.velvenia.pictroEdit.R
import app.crop.AngleStateHandler
import app.crop.AspectRatioHandler
import app.crop.HiltFragmentBase
import app.crop.CancelPendingHandler
import app.crop.CloseWarningLauncher
import app.crop.CropActionHandler
import app.crop.CropModelLauncher
import app.crop.CropTabsManager
import app.crop.ExitCropAction
import app.crop.FreestyleCropToggleAction
import app.crop.HideLoadingViewsAction
import app.crop.InitialBitmapSaver
import app.crop.RotateBackHandler
import app.crop.RotationSliderHandler
import app.crop.ScaleHandler
import app.crop.SelectedIndexForwarder
import app.crop.ShowInterstitialAdAction
import app.crop.UCropResetAction
import app.crop.UCropResultCallback
import cropview.TransformImageView
import databinding.UcropFragmentBinding
import discarddialog.DiscardDialogCreator
import app.framework.utils.popBackStack
import app.framework.utils.Event
import app.framework.utils.EventObserver
import app.framework.utils.DebouncedRunner
import app.crop.CropCloseClickListener
import app.crop.CropInsetsListener
import app.backdrop.ui2.CropClickListener
import loading.showLoadingAd
import provision.AdsProvisionValidator
import app.config.RemoteConfigManager
import state.CropChanges
import transitions.SharedElementTransition
import java.util.Locale
import javax.inject.Inject

class UCropFragment : HiltFragmentBase() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so any binding?. call made after the view
     * is destroyed does nothing.
     */
    var binding: UcropFragmentBinding? = null

    /**
     * Assigned in onCreateView before setupColors reads it, so it must not be touched earlier.
     */
    private lateinit var args: Bundle
    /**
     * Filled by setupColors and applied to cropContainer in initiateRootViews, so setupColors has
     * to run first.
     */
    private var rootBackgroundColor = 0

    private lateinit var mUCropView: UCropView
    /**
     * Assigned in initiateRootViews; if the arguments bundle is null, this and mOverlayView are
     * never initialized and any access throws.
     */
    lateinit var mGestureCropImageView: GestureCropImageView
    lateinit var mOverlayView: OverlayView
    /**
     * Kept across view recreation because onDestroyView does not clear it, which is why it is
     * detached from any old parent before being added again.
     */
    var blockingView: View? = null


    // crop icon's
    private var applyIconView: AppCompatImageView? = null
    lateinit var applyImageView: ConstraintLayout
    /**
     * Created in onCreateView with the crop tab pager and tab layout; it stays null if the
     * fragment has no arguments.
     */
    var tabsController: CropTabsManager? = null

    @Inject
    lateinit var adsProvisionValidator: AdsProvisionValidator

    @Inject
    lateinit var adsConfig: AdManager

    @Inject
    lateinit var remoteConfig: RemoteConfigManager

    @Inject
    lateinit var discardDialogCreator: DiscardDialogCreator

    @Inject
    lateinit var viewHelper: PurchasePreferences

    @Inject
    lateinit var eventTracker: AnalyticsTracker

    /**
     * Starts as JPEG and is replaced in onCreateView only when the arguments name a format.
     */
    var compressFormat = DEFAULT_COMPRESS_FORMAT

    //Quality of bitmap in between 1 to 100
    var compressionQuality = 100
    /**
     * Only the first element is read. A value of 3 enables both scale and rotate, 1 enables scale
     * only, and 2 enables rotate only. The array is replaced from the arguments only when it has
     * exactly three entries.
     */
    private var allowedGestures = intArrayOf(
        1,
        2,
        3
    )

    val messageEvent = DebouncedRunner()

    val transformListener = object : TransformImageView.TransformImageListener {
        override fun onScale() {
            Log.d(TAG, "TransformImageListener onScale: ")
        }

        override fun onRotate(rotateAngle: Float) {
            Log.d(TAG, "TransformImageListener onRotate: ")
            // Formats the angle to one decimal place with a degree sign in the default locale, so
            // 12.345 becomes "12.3°" (with a comma decimal separator in some locales).
            val angle = String.format(Locale.getDefault(), "%.1f\u00b0", rotateAngle)
            cropViewModel.rotationAngleText.postValue(Event(angle))
        }

        override fun onLoadComplete() {
            Log.d(TAG, "TransformImageListener onLoadComplete: ")
            // Fades the crop view to full opacity over 300 ms once the bitmap is ready.
            mUCropView.animate().alpha(1F)
                .setDuration(300L)
                .interpolator = AccelerateInterpolator()
            // A non-clickable view stops consuming touches, so gestures reach the crop view from
            // now on.
            blockingView!!.isClickable = false
        }

        override fun onLoadFailure(e: Exception) {
            Log.e(TAG, "TransformImageListener onLoadFailure", e)
            // A failed load also unblocks touches, so the screen is not left frozen.
            blockingView?.isClickable = false
        }
    }

    val cropViewModel: CropViewModel by viewModels()

    /**
     * Scoped to the activity, so it is the same instance other fragments of that activity get,
     * unlike cropViewModel, which belongs to this fragment.
     */
    val editorViewModel: EditorSharedViewModel by viewModels(ownerProducer = { requireActivity() })


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Builds the shared-element enter transition before the view is created, so it applies to
        // this fragment's entry.
        sharedElementEnterTransition = SharedElementTransition(requireContext()).create()

        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // With no CropChanges value yet, the elvis branch leaves the screen directly.
            val currentVal = cropViewModel.cropChanges.value?.content as? CropChanges
            currentVal?.let {
                // Any one of the three flags counts as an unsaved edit. For example, a rotation
                // alone shows the discard dialog, and all three false pops the back stack.
                when (it.hasCropChanges || it.hasFlipChanges || it.hasRotationChanges) {
                    true -> showDiscardDialog()
                    false -> goBack()
                }
            } ?: goBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.ucrop_fragment, container, false)
        // All setup below depends on the arguments. Without them, only the inflated root is
        // returned and the views stay unconfigured.
        arguments?.let {
            args = it
            // Runs before initiateRootViews so rootBackgroundColor is filled before it is applied
            // to cropContainer.
            setupColors()
            initiateRootViews()
            AutoTransition().setDuration(50L)

            binding?.let {
                applyIconView = it.applyIconView
                applyImageView = it.applyImageView
                // The two buttons get separate listeners, each holding a reference back to this
                // fragment.
                applyIconView!!.setOnClickListener(CropCloseClickListener(this@UCropFragment))
                applyImageView.setOnClickListener(CropClickListener(1, this@UCropFragment))

            }

            binding?.let {
                val viewPager = it.cropTabContent
                val tabLayout = it.cropTabs
                tabsController = CropTabsManager(this@UCropFragment, viewPager, tabLayout, CropModelLauncher(this@UCropFragment))
                // Stops the user from swiping between crop pages, so pages change only from code.
                viewPager.isUserInputEnabled = false
            }

            val compressFormatName = it.getString("ai.prinolix.photoeditor.ucrop.CompressionFormatName")
            // TextUtils.isEmpty covers both a missing key and an empty value, which fall back to
            // JPEG. A name such as "PNG" maps to that enum constant, while a name that matches no
            // constant makes valueOf throw IllegalArgumentException.
            compressFormat = when (TextUtils.isEmpty(compressFormatName)) {
                true -> null
                false -> Bitmap.CompressFormat.valueOf(compressFormatName!!)
            } ?: DEFAULT_COMPRESS_FORMAT

            compressionQuality =
                it.getInt("ai.prinolix.photoeditor.ucrop.CompressionQuality", 100)
            val allowedGestures = it.getIntArray("ai.prinolix.photoeditor.ucrop.AllowedGestures")
            if (allowedGestures != null && allowedGestures.size == 3) {
                this@UCropFragment.allowedGestures = allowedGestures
            }

            // Defaults to 0 when the key is absent.
            mGestureCropImageView.maxBitmapSize =
                it.getInt("ai.prinolix.photoeditor.ucrop.MaxBitmapSize", 0)

            mGestureCropImageView.setMaxScaleMultiplier(
                it.getFloat(
                    "ai.prinolix.photoeditor.ucrop.MaxScaleMultiplier",
                    10.0f
                )
            )

            mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(
                it.getInt(
                    "ai.prinolix.photoeditor.ucrop.ImageToCropBoundsAnimDuration",
                    500
                )
            )

            // Freestyle mode is set to 1 unconditionally, whatever the bundle contains.
            mOverlayView.setFreestyleCropMode(1)
            mOverlayView.setDimmedColor(
                it.getInt(
                    "ai.prinolix.photoeditor.ucrop.DimmedLayerColor",
                    resources.getColor(R.color.ucrop_color_default_dimmed)
                )
            )
            mOverlayView.setCircleDimmedLayer(
                it.getBoolean(
                    "ai.prinolix.photoeditor.ucrop.CircleDimmedLayer",
                    false
                )
            )
            mOverlayView.setShowCropFrame(
                it.getBoolean(
                    "ai.prinolix.photoeditor.ucrop.ShowCropFrame",
                    true
                )
            )
            mOverlayView.setCropFrameColor(
                it.getInt(
                    "ai.prinolix.photoeditor.ucrop.CropFrameColor",
                    resources.getColor(R.color.ucrop_color_default_crop_frame)
                )
            )

            mOverlayView.setCropFrameStrokeWidth(
                it.getInt(
                    "ai.prinolix.photoeditor.ucrop.CropFrameStrokeWidth",
                    resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)
                )
            )

            mOverlayView.setShowCropGrid(it.getBoolean("ai.prinolix.photoeditor.ucrop.ShowCropGrid", true))
            // Row and column counts both default to 2 when not supplied.
            mOverlayView.setCropGridRowCount(it.getInt("ai.prinolix.photoeditor.ucrop.CropGridRowCount", 2))
            mOverlayView.setCropGridColumnCount(
                it.getInt(
                    "ai.prinolix.photoeditor.ucrop.CropGridColumnCount",
                    2
                )
            )
            mOverlayView.setCropGridColor(
                it.getInt(
                    "ai.prinolix.photoeditor.ucrop.CropGridColor",
                    resources.getColor(R.color.editor_blue_end)
                )
            )
            mOverlayView.setCropGridStrokeWidth(
                it.getInt(
                    "ai.prinolix.photoeditor.ucrop.CropGridStrokeWidth",
                    resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)
                )
            )

            val aspectRatioX = it.getFloat("ai.prinolix.photoeditor.ucrop.AspectRatioX", 0f)
            val aspectRatioY = it.getFloat("ai.prinolix.photoeditor.ucrop.AspectRatioY", 0f)

            val aspectRatioSelectedByDefault =
                it.getInt("ai.prinolix.photoeditor.ucrop.AspectRatioSelectedByDefault", 0)
            val aspectRatioList: MutableList<AspectRatio>? =
                it.getParcelableArrayList("ai.prinolix.photoeditor.ucrop.AspectRatioOptions")
            // An explicit X and Y pair takes priority. For example, X=4 and Y=3 give 4/3 ≈ 1.333.
            // Otherwise, the list entry at the default index is used, if that index is inside the
            // list. Otherwise, 0f is passed.
            if (aspectRatioX > 0 && aspectRatioY > 0) {
                mGestureCropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY)
            } else if (aspectRatioList != null && aspectRatioSelectedByDefault < aspectRatioList.size) {
                mGestureCropImageView.setTargetAspectRatio(
                    aspectRatioList[aspectRatioSelectedByDefault].aspectRatioX / aspectRatioList[aspectRatioSelectedByDefault].aspectRatioY
                )
            } else {
                mGestureCropImageView.setTargetAspectRatio(
                    0f
                )
            }

            val maxSizeX = it.getInt("ai.prinolix.photoeditor.ucrop.MaxSizeX", 0)
            val maxSizeY = it.getInt("ai.prinolix.photoeditor.ucrop.MaxSizeY", 0)

            // The result size cap is applied only when both dimensions are positive. A single
            // positive value is ignored.
            if (maxSizeX > 0 && maxSizeY > 0) {
                mGestureCropImageView.setMaxResultImageSizeX(maxSizeX)
                mGestureCropImageView.setMaxResultImageSizeY(maxSizeY)
            }
            // With allowedGestures[0] equal to 1, scale is enabled and rotate is disabled. With 2,
            // it is the opposite. With 3, both are enabled.
            mGestureCropImageView.setScaleEnabled(
                this@UCropFragment.allowedGestures[0] == 3 || this@UCropFragment.allowedGestures[0] == 1
            )

            mGestureCropImageView.setRotateEnabled(
                this@UCropFragment.allowedGestures[0] == 3 || this@UCropFragment.allowedGestures[0] == 2
            )

            // Swallows touches until the image has finished loading
            binding?.let {
                // Creates the overlay only once per fragment instance. It is match-parent and
                // clickable, so it absorbs every touch over the photo box.
                if (blockingView == null) {
                    Log.d(TAG, "addBlockingView: blocking view is null")
                    blockingView = View(context).apply {
                        layoutParams =
                            RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT
                            )
                        isClickable = true
                    }
                }
                (blockingView?.parent as? ViewGroup)?.removeView(blockingView)
                // addView throws if the child still has a parent, so the removal on the line above
                // must come first. The view is added last, so it sits above the earlier children
                // of photoBox.
                it.photoBox.addView(blockingView)
            }

            // Each stream is observed with viewLifecycleOwner, so the observers stop when the view
            // is destroyed. Each handler receives this fragment and works through its public
            // members.
            cropViewModel.cropAction.observe(viewLifecycleOwner, EventObserver(
                CropActionHandler(this)
            ))

            cropViewModel.saveInitialBitmap.observe(viewLifecycleOwner, EventObserver(
                InitialBitmapSaver(this)
            ))

            cropViewModel.rotationSlider.observe(viewLifecycleOwner, EventObserver(
                RotationSliderHandler(this)
            ))

            cropViewModel.angleState.observe(viewLifecycleOwner, EventObserver(
                AngleStateHandler(this)
            ))

            cropViewModel.cancelPending.observe(viewLifecycleOwner, EventObserver(
                CancelPendingHandler(this)
            ))

            cropViewModel.rotateBack.observe(viewLifecycleOwner, EventObserver(
                RotateBackHandler(this)
            ))

            cropViewModel.aspectRatio.observe(viewLifecycleOwner, EventObserver(
                AspectRatioHandler(this)
            ))

            cropViewModel.scale.observe(viewLifecycleOwner, EventObserver(
                ScaleHandler(this)
            ))

            cropViewModel.freestyleToggle.observe(viewLifecycleOwner, EventObserver(
                FreestyleCropToggleAction(this)
            ))

            cropViewModel.exitCrop.observe(viewLifecycleOwner, EventObserver(
                ExitCropAction(this)
            ))

            cropViewModel.reset.observe(viewLifecycleOwner, EventObserver(
                UCropResetAction(this)
            ))

            // The cropChanges value observed here is the same one the back-press callback reads.
            cropViewModel.cropChanges.observe(viewLifecycleOwner, EventObserver(
                UCropResultCallback(this)
            ))

            cropViewModel.selectedIndex.observe(viewLifecycleOwner, EventObserver(
                SelectedIndexForwarder(this)
            ))

            cropViewModel.showInterstitialAd.observe(viewLifecycleOwner, EventObserver(
                ShowInterstitialAdAction(this)
            ))
        }

        // The non-null assertion relies on the inflate call above having succeeded.
        return binding!!.root
    }

    fun goBack() {
        popBackStack()
    }


    fun showDiscardDialog() {
        activity?.let {
            // Does nothing when the fragment is not attached to an activity. CloseWarningLauncher
            // receives this fragment.
            discardDialogCreator.show(it, CloseWarningLauncher(this))
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Window insets on the root view are routed to CropInsetsListener.
        ViewCompat.setOnApplyWindowInsetsListener(binding?.root as View, CropInsetsListener(this))
        // The loading container is shown as soon as the view exists. showLoading(..., false) hides
        // it.
        binding?.apiCallLoadingView?.visibility = View.VISIBLE
        // The last flag passed is true for users who are not subscribed. HideLoadingViewsAction is
        // passed along with this fragment.
        binding?.adContainer?.let { adContainer ->
            adContainer.showLoadingAd(
                requireActivity(),
                adsProvisionValidator.validate(),
                remoteConfig.isLoadingAdsOnNonAiFeature,
                lifecycleScope,
                !viewHelper.isSubscribed(),
                HideLoadingViewsAction(this)
            )
        }
    }

    /**
     * The two flags are independent. showLoading(true, false) plays the animation and hides the
     * container, and showLoading(false, true) stops the animation and shows the container.
     */
    fun showLoading(enable: Boolean, loadingContainer: Boolean) {
        val composeLoadingView = binding?.composeLoadingView?.animationView

        when (enable) {
            true -> {
                composeLoadingView?.visibility = View.VISIBLE
                composeLoadingView?.playAnimation()
            }
            else -> {
                composeLoadingView?.visibility = View.GONE
                composeLoadingView?.cancelAnimation()
            }
        }

        when (loadingContainer) {
            true -> binding?.apiCallLoadingView?.visibility = View.VISIBLE
            else -> binding?.apiCallLoadingView?.visibility = View.GONE
        }
    }

    // The widget and logo colors are read but not applied
    private fun setupColors() {
        args.getInt(
            "ai.prinolix.photoeditor.ucrop.UcropColorControlsWidgetActive",
            ContextCompat.getColor(requireContext(), R.color.ucrop_color_widget_active)
        )
        args.getInt(
            "ai.prinolix.photoeditor.ucrop.UcropLogoColor",
            ContextCompat.getColor(requireContext(), R.color.ucrop_color_default_logo)
        )
        rootBackgroundColor = args.getInt(
            "ai.prinolix.photoeditor.ucrop.UcropRootViewBackgroundColor",
            ContextCompat.getColor(requireContext(), R.color.ucrop_color_crop_background)
        )
    }

    private fun initiateRootViews() {
        Log.d(TAG, "initiateRootViews ")
        //Initiate top levels view
        binding?.let {
            mUCropView = it.ucropView
            // Both inner views come from the same UCropView and must be taken before onCreateView
            // configures them.
            mGestureCropImageView = mUCropView.getCropImageView()
            mOverlayView = mUCropView.getOverlayView()
            // Attaches transformListener so that load events can remove the touch blocker.
            mGestureCropImageView.setTransformImageListener(transformListener)
            it.cropContainer.setBackgroundColor(rootBackgroundColor)
        }
    }

    /**
     * Flips along one axis only. true builds preScale(-1, 1) for a left-to-right mirror, and false
     * builds preScale(1, -1) for an upside-down mirror.
     */
    fun applyFlip(horizontal: Boolean) {
        val gestureCropImageView = mGestureCropImageView
        val isFlippedHorizontally = horizontal
        val isFlippedVertically = !horizontal

        val matrix = Matrix()
        if (isFlippedHorizontally && isFlippedVertically)
            matrix.preScale(-1F, -1F)
        else if (isFlippedHorizontally)
            matrix.preScale(-1F, 1F)
        else if (isFlippedVertically)
            matrix.preScale(1F, -1F)

        // A new bitmap is created from the current one with filtering on. Because each flip builds
        // on the previous result, two horizontal flips restore the original orientation.
        gestureCropImageView.setImageBitmap(
            Bitmap.createBitmap(
                gestureCropImageView.bitmap,
                0,
                0,
                gestureCropImageView.bitmap.width,
                gestureCropImageView.bitmap.height,
                matrix,
                true
            )
        )

        gestureCropImageView.invalidate()

        // Runs after the new bitmap is set, so it works on the flipped image.
        mGestureCropImageView.setImageToWrapCropBounds(true)

    }

    // Names the crop handlers (app.crop) use for the members above.
    val gestureCropImageView: GestureCropImageView get() = mGestureCropImageView
    val overlayView: OverlayView get() = mOverlayView
    val analyticsBroadcast: AnalyticsTracker get() = eventTracker
    val purchasePreferences: PurchasePreferences get() = viewHelper
    val googleManager: AdManager get() = adsConfig

    companion object {
        private const val TAG = "UCropFragment"
        /**
         * Used both as the initial compressFormat and as the fallback when the arguments name no
         * format.
         */
        val DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG
    }
}
