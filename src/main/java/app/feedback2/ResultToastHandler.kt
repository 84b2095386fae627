/*
 * Shows the configured feedback toast when given true; any non-Boolean value, including null,
 * makes the cast throw.
 */
package app.feedback2

import ai.prinolix.photoeditor.feedback.ui.FeedbackFragment
import app.config.AppConfig
import app.framework.utils.showToast

class ResultToastHandler(
    private val fragment: FeedbackFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value as Boolean) {
            fragment.requireContext().showToast(AppConfig.feedbackMessage)
        }
    }
}
