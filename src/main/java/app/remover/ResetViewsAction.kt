/*
 * Puts the screen's controls back to an idle state by hiding the bottom bar and save container,
 * disabling the task bar and hiding the loading card.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import ads.helper.hideLoading
import android.view.View

public class ResetViewsAction(
    private val fragment: RemoverFragment
) : () -> Unit {

    override fun invoke() {
        fragment.binding?.apply {
            bottomBarBinding?.root?.visibility = View.GONE
            saveContainer?.visibility = View.GONE
            taskBarBinding?.setEnabled(false)
            cardProgressBinding?.hideLoading()
        }
        // Runs even if the binding is already null.
        fragment.viewModel.resetViews()
    }
}
