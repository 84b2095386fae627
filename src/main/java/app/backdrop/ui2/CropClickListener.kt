/*
 * Click listener that acts by type. Type 0 selects the Google source on a BackdropCustomFragment,
 * and any other value runs setupBottomActions on a UCropFragment through its debounced
 * messageEvent.
 */
package app.backdrop.ui2

import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import ai.prinolix.photoeditor.ucrop.UCropFragment
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.crop.setupBottomActions
import kotlinx.coroutines.launch

class CropClickListener (
    private val type: Int,
    private val fragment: Fragment
): View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // The fragment must be the class this type expects, or the cast throws
            // ClassCastException.
            0 -> {
                (fragment as BackdropCustomFragment).viewModel.selectCustomBackdropType(CustomSourceType.Google)
            }
            else -> {
                (fragment as UCropFragment)
                    .messageEvent.launchDebounced({ fragment.lifecycleScope.launch { setupBottomActions(fragment) } }, fragment.lifecycleScope)
            }
        }
    }
}
