/*
 * Ends the current session with the chosen in-app image by running EndCurrentSessionWithImage in
 * the home view model's scope. The work is therefore cancelled when that view model is cleared.
 */
package app.home.actions

import ai.prinolix.photoeditor.framework.models.InAppImage
import ai.prinolix.photoeditor.home.HomeActivity
import androidx.lifecycle.viewModelScope
import app.ui.home.EndCurrentSessionWithImage
import kotlinx.coroutines.launch

class LoadInAppImageAction(
    private val activity: HomeActivity,
    private val inAppImage: InAppImage,
) : () -> Unit {
    override fun invoke() {
        val model = activity.homeViewModel
        model.viewModelScope.launch {
            EndCurrentSessionWithImage(model, inAppImage).run()
        }
    }
}
