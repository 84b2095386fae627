package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.view.ViewGroup
import app.brush.BrushMode
import com.velvenia.pictroEdit.R

/**
 * Applies the label, offsets the labeled list by the list height and clears the brush mode.
 *
 * @param fragment Instance of fragment.
 * @param label Label in string.
 */
class BackdropBottomMarginAction(
    private val fragment: BackdropFragment,
    private val label: String
) : () -> Unit {

    override fun invoke() {
        fragment.setLabel(label)
        // Skipped when there is no host or list, or when the layout params are not margin params.
        fragment.host?.labeledList?.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // The bottom margin equals the list height, converted to whole pixels.
                bottomMargin = fragment.resources.getDimensionPixelSize(R.dimen.labeled_list_height)
            }
        }
        // The brush mode is cleared after the label and margin are applied.
        fragment.setBrushMode(BrushMode.NONE)
    }
}
