package app.dialog2

import android.view.View
import app.framework.utils.Event
import rotate.RotateFragment

/**
 * Runs one click action chosen by kind; only kind 1, the rotate screen's rotate button, is left
 * (the other kinds were SDK lambdas or had no caller).
 */
class ClickDispatcher(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val fragment = target as RotateFragment
                fragment.viewModel.let { model ->
                    model.rotateEvent.postValue(Event(-90f))
                    model.isModified = true
                    model.onTransformChanged()
                }
            }
        }
    }
}
