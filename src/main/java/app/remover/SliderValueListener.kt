/*
 * Passes each slider value unchanged to the view model as the brush size.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment

public class SliderValueListener(
    private val fragment: RemoverFragment
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        fragment.viewModel.setBrushSize(value)
    }
}
