/*
 * Maps a Boolean to a render mode for the clothes state, with true giving RENDERABLE and false
 * giving PLACEHOLDER.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import app.dravevel.placeholder.RenderMode
import androidx.lifecycle.lifecycleScope
import commands2.RenderModeCommand

class ClothesStateObserver(
    private val fragment: ClothesFragment
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        // The command runs only after the fragment's lifecycle reaches started.
        fragment.lifecycleScope.launchWhenStarted {
            RenderModeCommand(fragment.viewModel.clothesState(), if (p1) RenderMode.RENDERABLE else RenderMode.PLACEHOLDER).execute()
        }
    }
}
