/*
 * Handles a screen name from MainActivity: starts HomeActivity with that name as its destination,
 * then finishes MainActivity so it leaves the back stack.
 */
package app.di

import ai.prinolix.photoeditor.home.HomeActivity
import com.velvenia.pictroEdit.ui.MainActivity

class BaseNameNavigator(
    val activity: MainActivity
) : (String) -> Unit {

    override fun invoke(baseName: String) {
        with(activity) {
            // "Base" opens the home screen without a route.
            startActivity(HomeActivity.createIntent(this, destinationScreen = baseName.takeIf { it != "Base" }))
            finish()
        }
    }
}
