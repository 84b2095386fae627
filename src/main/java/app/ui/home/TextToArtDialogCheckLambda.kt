/*
 * Shows the text-to-art dialog when the remote showDialog entry is true and the stored tried flag
 * is unset, or else when showDialogEverytime is true; a missing entry counts as false.
 */
package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeFragment

class TextToArtDialogCheckLambda(private val fragment: HomeFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val first = fragment.remoteConfig.textToArtConfigurations.firstOrNull { it.name == "showDialog" }
        if (first?.value == true && !fragment.preferenceManager.sharedPreferences.getBoolean("text_to_art_feature_tried", false)) fragment.showTextToArtDialog()
        else if (fragment.remoteConfig.textToArtConfigurations.firstOrNull { it.name == "showDialogEverytime" }?.value == true) fragment.showTextToArtDialog()
    }
}
