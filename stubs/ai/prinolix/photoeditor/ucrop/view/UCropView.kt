// Stand-in for uCrop's UCropView (com.yalantis.ucrop.view.UCropView); uCrop is not served.
// The image view under the crop frame overlay, each told when the other changes.
package ai.prinolix.photoeditor.ucrop.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class UCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val cropImageView = GestureCropImageView(context)
    private val overlayView = OverlayView(context)

    init {
        addView(cropImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        cropImageView.cropBoundsChangeListener = { overlayView.setTargetAspectRatio(it) }
        overlayView.cropRectListener = { cropImageView.setCropRect(it) }
    }

    fun getCropImageView(): GestureCropImageView = cropImageView

    fun getOverlayView(): OverlayView = overlayView
}
