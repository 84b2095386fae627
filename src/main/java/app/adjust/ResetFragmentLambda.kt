package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import ai.prinolix.photoeditor.adjust.PurchaseCheckCoroutine
import app.imaging.getLifecycleScope

private class ResetFragmentLambda(private val fragment: AdjustFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.performAction {
            // Waits until the fragment is at least started before the purchase check runs.
            fragment.getLifecycleScope().launchWhenStarted { PurchaseCheckCoroutine(fragment) }
        }
    }
}
