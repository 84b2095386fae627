package jalnetec

import androidx.navigation.findNavController
import com.velvenia.pictroEdit.R
import com.velvenia.pictroEdit.ui.MainActivity

/**
 * Opens the premium offer when the launcher's view model asks for the billing screen.
 */
class UnitEventHandler(private val activity: MainActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.findNavController(R.id.mainNavHost).navigate(R.id.action_to_premium)
    }
}
