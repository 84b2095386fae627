package rotate

import ai.prinolix.photoeditor.ucrop.view.widget.HorizontalProgressWheelView

/**
 * The straighten wheel of the rotate tab: its turns rotate the image (RotationSliderHandler).
 */
class RotateScrollListener(private val fragment: RotateFragment) : HorizontalProgressWheelView.ScrollingListener {
    override fun onScrollStart() = fragment.viewModel.onRotationStart()

    override fun onScroll(delta: Float, totalDistance: Float) = fragment.viewModel.onRotationChange(delta)

    override fun onScrollEnd() = fragment.viewModel.onRotationEnd()
}
