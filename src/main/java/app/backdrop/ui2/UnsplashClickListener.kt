/*
 * Click listener that acts by type. Type 0 selects the Unsplash source on a
 * BackdropCustomFragment, 1 dismisses a ShareDialog, and any other value dismisses a
 * TutorialFragment.
 */
package app.backdrop.ui2

import ai.prinolix.photoeditor.feature.save.ShareDialog
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import ai.prinolix.tutorial.ui.TutorialFragment
import android.view.View

class UnsplashClickListener (
    private val listener: View.OnCreateContextMenuListener,
    private val type: Int
): View.OnClickListener {
    override fun onClick(view: View?) {
        // Each branch casts listener to its own class, so a mismatched type throws
        // ClassCastException.
        when (type) {
            0 -> {
                (listener as BackdropCustomFragment).viewModel.selectCustomBackdropType(CustomSourceType.Unsplash)
            }
            1 -> {
                (listener as ShareDialog).dismiss()
            }
            else -> {
                (listener as TutorialFragment).dismiss()
            }
        }
    }
}
