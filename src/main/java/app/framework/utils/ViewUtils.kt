/*
 * Small View helpers: setInsetMargins installs a WindowInsetsMarginListener on the view, and the
 * others convert dp to pixels, get an inflater, or cast layout params.
 */
package app.framework.utils

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

fun View.setInsetMargins(
    top: View? = null,
    bottom: View? = null,
    listener: ((top: Int, bottom: Int) -> Unit)? = null
) {
    ViewCompat.setOnApplyWindowInsetsListener(this, WindowInsetsMarginListener(top, bottom, listener))
}

fun Int.dpToPx(): Float {
    val metrics = Resources.getSystem().displayMetrics
    // Uses the system display density, e.g. 8.dpToPx() at 480 dpi gives 3 × 8 = 24f.
    return (metrics.densityDpi / 160f) * this
}

fun View.getInflater(): LayoutInflater {
    return LayoutInflater.from(this.context)
}

fun View.getMarginLayoutParams(): ViewGroup.MarginLayoutParams {
    // Throws ClassCastException when the view's layout params carry no margins.
    return this.layoutParams as ViewGroup.MarginLayoutParams
}
