/*
 * Selects the option key, raises the GL view's bottom margin to the option list height, then turns
 * the brush off.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.view.ViewGroup
import app.brush.BrushMode
import com.velvenia.pictroEdit.R

internal class ApplyOptionLambda(
    private val fragment: BackdropFragment,
    private val key: String,
): () -> Unit {

    override fun invoke() {
        fragment.optionsViewModel().select(key)

        val layoutParams = fragment.host?.glView?.layoutParams
        // Only layout params that support margins get the new bottom margin; any other kind leaves
        // the GL view's layout unchanged.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.bottomMargin = fragment.resources
                .getDimensionPixelSize(R.dimen.option_list_height)
        }

        fragment.setBrushMode(mode = BrushMode.NONE)
    }

}
