/*
 * Binding helpers that push simple values onto views and attach the press-to-compare touch
 * listener.
 */
package app.binding

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import app.animation.BooleanCallback
import com.bumptech.glide.Glide

@SuppressLint("ClickableViewAccessibility")
fun setSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}

fun loadImage(imageview: ImageView, model: Any?, placeHolder: Int?) {
    // A null model leaves the view untouched, so any image already shown stays.
    model ?: return
    Glide.with(imageview.context)
        .load(model)
        .apply {
            // A placeholder is applied only when a resource id is given.
            placeHolder?.let { placeholder(it) }
        }.into(imageview)
}

fun toggleCompare(callback: BooleanCallback?, button: AppCompatImageButton) {
    // Replaces any touch listener already set on the button.
    button.setOnTouchListener(ToggleCompareTouchListener(callback, button))
}

fun setButtonEnabled(button: AppCompatImageButton, enabled: Boolean) {
    button.isEnabled = enabled
    button.alpha = if (enabled) 1.0f else 0.5f // Set alpha to 1.0 for enabled and 0.5 for disabled
}

fun setButtonEnabledFaded(button: AppCompatImageButton, enabled: Boolean) {
    button.isEnabled = enabled
    button.alpha = if (enabled) 1.0f else 0.5f // Set alpha to 1.0 for enabled and 0.5 for disabled
}

fun setVisible(view: View, visible: Boolean?) {
    // Only true shows the view; false and null both use GONE, so it takes no layout space.
    view.visibility = if (visible == true) View.VISIBLE else View.GONE
}
