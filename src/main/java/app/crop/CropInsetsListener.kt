package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps the crop screen's bottom panel above the navigation bar; the insets are passed on
 * unconsumed.
 */
class CropInsetsListener(private val fragment: UCropFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navigationInsets = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
        (fragment.binding?.bottomPanel?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
            navigationInsets.bottom
        fragment.binding?.bottomPanel?.requestLayout()
        return insets
    }
}
