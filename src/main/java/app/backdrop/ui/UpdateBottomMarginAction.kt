package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.view.ViewGroup
import app.brush.BrushMode
import com.velvenia.pictroEdit.R

/**
 * Lambda: Updates tag, bottom margin and brush mode on the backdrop fragment:
 *   1. BackdropFragment.setTag(fragment, tag)
 *   2. Set bottomMargin on the GL view layout params
 *   3. ViewModel.showTray()
 *   4. BackdropFragment.setBrushMode(fragment, DRAW)
 */
class UpdateBottomMarginAction(
    private val fragment: BackdropFragment,
    private val tag: String
) : () -> Unit {
    override fun invoke() {
        // 1. Set the tag
        BackdropFragment.setTag(fragment, tag)

        // 2. bottomMargin = labeled list height
        val earlyGlView = fragment.binding?.glView
        // The safe cast skips the margin when binding or glView is null or the params are not
        // margin params. Changing the field does not request a layout, so it applies on the next
        // pass.
        val layoutParams = earlyGlView?.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.bottomMargin = fragment.resources.getDimensionPixelSize(R.dimen.labeled_list_height)

        // 3. Show the tray UI
        fragment.viewModel().showTray()

        // 4. Set brush mode to DRAW
        BackdropFragment.setBrushMode(fragment, BrushMode.DRAW)
    }
}
