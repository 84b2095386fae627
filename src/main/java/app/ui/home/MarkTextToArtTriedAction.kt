/*
 * Clears the open-app ad view model's showing flag and stores that the text-to-art feature was
 * tried, a flag TextToArtDialogCheckLambda reads.
 */
package app.ui.home

import ai.prinolix.ads.google.newStrategy.ui.OpenAppAdViewModel
import ai.prinolix.photoeditor.home.home.HomeFragment
import storage.prefs.putValue

class MarkTextToArtTriedAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        (fragment.openAppAdViewModel as OpenAppAdViewModel).isAdShowing = false
        putValue("text_to_art_feature_tried", true, fragment.preferenceManager.sharedPreferences)
    }
}
