/*
 * Turns system bar insets into margins: the status bar's top inset becomes the top view's top
 * margin and the navigation bar's bottom inset the bottom view's bottom margin, then the optional
 * listener gets both values.
 */
package app.framework.utils

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener

class WindowInsetsMarginListener(
    private val top: View?,
    private val bottom: View?,
    private val listener: ((top: Int, bottom: Int) -> Unit)?
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {

        val insetTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val insetBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

        // A null view is skipped; a non-null one must have MarginLayoutParams.
        top?.getMarginLayoutParams()?.topMargin = insetTop
        bottom?.getMarginLayoutParams()?.bottomMargin = insetBottom

        listener?.let { it(insetTop, insetBottom) }
        // Insets are returned unchanged, so child views still receive them.
        return insets
    }
}
