/*
 * Routes a click by the kind given at construction: 0 posts a clothes tutorial event to the
 * editor's shared view model, 1 flips the scaled flag on the flip screen and syncs two views with
 * it, and any other value dismisses a dialog. The listener is cast to the class that matches the
 * kind, so a mismatched pair throws ClassCastException on click.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import ai.prinolix.tutorial.ui.TutorialSource
import android.view.View
import app.framework.utils.Event
import dialogs.DismissDialog
import rotate.FlipFragment

class ClothesClickListener(
    val listener: View.OnCreateContextMenuListener,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                val fragment = listener as ClothesFragment

                fragment.editorSharedViewModel().tutorialEvent.value =
                    Event(TutorialSource.Clothes)
            }
            1 -> {
                val flipFragment = listener as FlipFragment
                flipFragment.viewModel.apply {
                    isScaled = !isScaled
                    mutableDismissEvent.value = Event(Unit)
                    // Called after the flag flips, so the published state holds the new isScaled
                    // value.
                    publishState()
                }
                flipFragment.binding?.secondButton?.isSelected =
                    flipFragment.viewModel.isScaled
                flipFragment.binding?.stateIcon?.isSelected =
                    flipFragment.viewModel.isScaled
            }
            else -> {
                val dialog = listener as DismissDialog

                dialog.dismiss()
            }
        }
    }
}
