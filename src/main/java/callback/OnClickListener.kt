package callback

import android.view.View

/**
 * The click listener data binding generates for a layout's click expressions: it reports its
 * source id to the binding that made it, which runs the expression for that id.
 */
class OnClickListener(private val listener: Listener, private val sourceId: Int) : View.OnClickListener {

    override fun onClick(view: View) = listener._internalCallbackOnClick(sourceId)

    interface Listener {
        fun _internalCallbackOnClick(sourceId: Int)
    }
}
