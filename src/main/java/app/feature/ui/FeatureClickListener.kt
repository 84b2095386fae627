/*
 * Routes view clicks to a handler chosen by an integer kind, casting the untyped target to the
 * type that kind expects. Each click builds a fresh handler object around the target and forwards
 * the view to it.
 */
package app.feature.ui

import ai.prinolix.photoeditor.fit.features.CloseFeatureFragment
import ai.prinolix.photoeditor.fit.features.CloseFeatureSuspendAction
import ai.prinolix.photoeditor.ui.trial.TrialInfoFragment
import ai.prinolix.photoeditor.ui.trial.TrialInfoFragmentDirections
import android.view.View
import app.framework.utils.navigate
import app.imaging.getLifecycleScope
import app.trial.TrialInfoFragmentArgs
import com.inmobi.media.s4_2

// Shared click listener: kind 0 handles a CloseFeatureFragment, kind 1 a TrialInfoFragment,
// anything else is forwarded to the ad view handler.
class FeatureClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // A ClassCastException is thrown if target's type does not match kind, and the same
            // holds for the other branches.
            0 -> CloseBtnClick(target as CloseFeatureFragment).onClick(view)
            1 -> TrialInfoBtnClick(target as TrialInfoFragment).onClick(view)
            else -> s4_2.a(target as s4_2, view)
        }
    }
}

private class CloseBtnClick(private val fragment: CloseFeatureFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Launching on the fragment's lifecycle scope ties the CloseFeatureSuspendAction job to
        // that fragment.
        val scope = getLifecycleScope(fragment)
        fragment.jobLauncher.launch(CloseFeatureSuspendAction(fragment, null), scope)
    }
}

private class TrialInfoBtnClick(private val fragment: TrialInfoFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The origin from the trial screen's arguments is forwarded to the monthly purchase
        // screen, with null as the second argument.
        val args: TrialInfoFragmentArgs = fragment.args
        navigate(
            fragment,
            TrialInfoFragmentDirections.actionTrialInfoFragmentToIapFragmentMonthly(args.origin, null)
        )
    }
}
