/*
 * Zero-argument callback that forwards straight to the view model's process call.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment

public class ProcessActionAction(
    private val fragment: RemoverFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.process()
    }
}
