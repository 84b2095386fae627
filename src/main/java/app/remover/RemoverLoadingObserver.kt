/*
 * Shows or hides the loading UI from a RemoverUiState. The bottom bar and the save container show,
 * and the animation plays, only while isLoading is true.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import android.view.View
import removal.RemoverUiState

class RemoverLoadingObserver(private val fragment: RemoverFragment): (RemoverUiState) -> Unit {

    override fun invoke(uiState: RemoverUiState) {
        fragment.binding?.apply {
            // The progress card is hidden whatever the state.
            cardProgressBinding?.root?.visibility = View.GONE
            bottomBarBinding?.root?.visibility = if (uiState.isLoading) View.VISIBLE else View.GONE
            saveContainer?.visibility = if (uiState.isLoading) View.VISIBLE else View.GONE
            if (uiState.isLoading) bottomBarBinding?.loadingView?.playAnimation() else bottomBarBinding?.loadingView?.cancelAnimation()
        }
    }

}
