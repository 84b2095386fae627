package rotate

import android.view.View
import app.framework.utils.Event

/**
 * The rotate tab's rotate icon: turns the image a quarter turn counter-clockwise.
 */
class RotateStepClickListener(private val fragment: RotateFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.let { model ->
            model.rotateEvent.value = Event(-90f)
            model.isModified = true
            model.onTransformChanged()
        }
    }
}
