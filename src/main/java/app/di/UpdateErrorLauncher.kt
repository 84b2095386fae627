/*
 * Runs the update check again with the activity's launcher inside lifecycleScope, so the check is
 * cancelled if the activity is destroyed.
 */
package app.di

import androidx.lifecycle.lifecycleScope
import com.velvenia.pictroEdit.ui.MainActivity
import kotlinx.coroutines.launch

class UpdateErrorLauncher(
    val activity: MainActivity
) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.updateManager.checkForUpdate(activity.updateLauncher)
        }
    }
}
