/*
 * Collapses the feature panel. It hides the sub-feature container and everything in the navigation
 * manager, sets the GL parent's bottom margin to zero and tells the view model. Once the fragment
 * is started, it re-attaches gestures with mode 2.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import commands.GestureListenerCommand
import editor.render.ClothesState

class HidePanelAction(
    private val fragment: ClothesFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.run {
            binding?.subFeaturesContainer?.visibility = View.INVISIBLE
            navigationManager.hideAll()
            (binding?.glParent?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 0
            viewModel().hidePanel()

            lifecycleScope.launchWhenStarted {
                // If the session is not a ClothesState, the coroutine ends without touching
                // gestures.
                val session = viewModel().clothesState() as? ClothesState ?: return@launchWhenStarted
                binding?.glView?.let { view ->
                    GestureListenerCommand(session, view, 2).execute()
                }
            }
        }

    }
}
