/*
 * Runs when the feature list animation ends. It selects the feature, sets the GL view's bottom
 * margin to the option list height and clears the brush mode.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.view.ViewGroup
import app.brush.BrushMode
import com.velvenia.pictroEdit.R

internal class ResetBottomMarginAction(private val fragment: BackdropFragment, private val feature: String) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            featureController.selectFeature(feature)
            // Keep the GL view clear of the option list
            (host?.glView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                bottomMargin = fragment.resources.getDimensionPixelSize(R.dimen.option_list_height)
            }
            // Reset brush mode
            setBrushMode(BrushMode.NONE)
        }
    }

}
