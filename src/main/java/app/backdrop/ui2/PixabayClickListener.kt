package app.backdrop.ui2

import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import android.view.View
import app.ui.binding.BottomNavBinding

/**
 * Type 0 needs `any` to be a BackdropCustomFragment, or the cast throws; any other type does
 * nothing.
 */
class PixabayClickListener (
    private val any: Any,
    private val type: Int
): View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (any as BackdropCustomFragment).viewModel.selectCustomBackdropType(CustomSourceType.Pixabay)
            }
        }

    }
}
