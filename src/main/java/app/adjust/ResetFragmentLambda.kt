package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment

class ResetFragmentLambda(private val fragment: AdjustFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // After the category interstitial, when one is enabled and loaded, the adjusted image is
        // rendered and put into the session.
        fragment.openFeatureAfterCategoryAd(ToolbarCoroutineLauncher(fragment))
    }
}
