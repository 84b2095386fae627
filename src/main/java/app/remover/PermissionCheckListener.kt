/*
 * Gates model selection on connectivity: when online, the view model selects the object remover
 * model; when offline, a no-connection error dialog is shown on the fragment's activity instead.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import app.network.NetworkUtils

public class PermissionCheckListener(
    private val fragment: RemoverFragment
) : (Unit) -> Unit {

    override fun invoke(value: Unit) {
        when (NetworkUtils.isOnline(fragment.requireContext())) {
            true -> fragment.viewModel.selectModel("object_remover")
            false -> fragment.errorDialogCreator.showNoConnectionError(fragment.requireActivity())
        }
    }
}
