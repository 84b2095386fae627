package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment

/** Queue the fit processing on the fragment. */
internal class SubmitFitProcessing(private val fragment: FitFragment) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        // The work is only queued here, not launched directly.
        fragment.showCategoryAd(LaunchFitProcessing(fragment))
    }
}
