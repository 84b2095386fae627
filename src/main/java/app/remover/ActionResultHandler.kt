/*
 * Turns remover navigation events into fragment actions; only a warning request can stop at the
 * exit dialog.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import app.animation.NavigationEvent

class  ActionResultHandler (val a: RemoverFragment) : (NavigationEvent) -> Unit {

    override operator fun invoke(result: NavigationEvent) {
        when (result) {
            NavigationEvent.ShowWarningDialog -> {
                // The dialog appears only while the view model reports pending changes; otherwise
                // the fragment closes at once.
                if (a.viewModel.hasPendingChanges()) a.showExitDialog()
                else a.close()
            }
            NavigationEvent.ForceNavigateBack -> a.close()
        }
    }
}
