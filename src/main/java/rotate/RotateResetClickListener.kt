package rotate

import android.view.View
import app.framework.utils.Event

/**
 * The rotate tab's reset: undoes each flip, then turns the image back to 0 degrees.
 */
class RotateResetClickListener(private val fragment: RotateFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment.viewModel) {
            if (isFlippedHorizontally) {
                isFlippedHorizontally = false
                flipHorizontallyEvent.value = Event(Unit)
            }
            if (isFlippedVertically) {
                isFlippedVertically = false
                flipVerticallyEvent.value = Event(Unit)
            }
            resetEvent.value = Event(true)
            isModified = false
            refreshState()
        }
    }
}
