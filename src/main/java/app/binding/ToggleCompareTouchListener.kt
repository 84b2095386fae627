/*
 * Reports press state to a boolean callback, true on press and false on release or cancel, while
 * the button still handles the touch normally.
 */
package app.binding

import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import app.animation.BooleanCallback

class ToggleCompareTouchListener(
    private val callback: BooleanCallback?,
    private val view: AppCompatImageButton
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        Log.d("BindingAdapter", "toggleCompare: ${event.action}")
        // Moves and other actions leave the callback alone.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                callback?.onResult(true)
            }
            MotionEvent.ACTION_UP -> {
                callback?.onResult(false)
                // Release also fires a click when the view's own handling won't, so click listeners still run.
                if (v?.isClickable != true) view.performClick()
            }
            MotionEvent.ACTION_CANCEL -> {
                callback?.onResult(false)
            }
        }
        // Forwarding to the view's own handler keeps pressed state and clicks working; with no
        // view the event counts as consumed.
        return v?.onTouchEvent(event) ?: true
    }
}
