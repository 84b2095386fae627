package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import app.dravevel.placeholder.RenderMode
import app.imaging.getLifecycleScope
import commands2.RenderModeCommand

class ClothesStateObserver(
    private val fragment: ClothesFragment
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        // True switches rendering to RENDERABLE, false to PLACEHOLDER, once the fragment is at
        // least started.
        fragment.getLifecycleScope().launchWhenStarted {
            RenderModeCommand(fragment.viewModel.clothesState(), if (p1) RenderMode.RENDERABLE else RenderMode.PLACEHOLDER).execute()
        }
    }
}
