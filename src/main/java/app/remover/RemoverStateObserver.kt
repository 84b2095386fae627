/*
 * Reacts to remover UI states that the fragment observes. While loading, it hides the bottom bar
 * and passes the progress card to showAdOrRun together with the validation result, the lifecycle
 * scope and a ResetViewsAction.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import android.view.View
import androidx.lifecycle.lifecycleScope
import ads.helper.hideLoading
import ads.helper.showAdOrRun
import removal.RemoverUiState

internal class RemoverStateObserver(private val fragment: RemoverFragment): (RemoverUiState) -> Unit {

    override fun invoke(uiState: RemoverUiState) {
        fragment.binding?.apply {
            // These are shown and enabled first, and the not-loading branch hides and disables
            // them again.
            saveContainer?.visibility = View.VISIBLE
            taskBarBinding?.setEnabled(true)
            if (uiState.isLoading) {
                bottomBarBinding?.root?.visibility = View.GONE
                cardProgressBinding?.showAdOrRun(
                    fragment.requireActivity(),
                    fragment.adsProvisionValidator.validate(),
                    fragment.lifecycleScope,
                    ResetViewsAction(fragment)
                )
            } else {
                cardProgressBinding?.hideLoading()
                bottomBarBinding?.root?.visibility = View.GONE
                bottomBarBinding?.loadingView?.cancelAnimation()
                taskBarBinding?.setEnabled(false)
                saveContainer?.visibility = View.GONE
            }
        }
    }
}
