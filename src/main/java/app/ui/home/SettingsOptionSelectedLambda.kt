/*
 * Dispatches a drawer item choice: the trial and feedback entries go through the fragment's click
 * debouncer, rating shows a dialog directly, and the rest open links taken from Secrets. Any other
 * DrawerItem does nothing.
 */
package app.ui.home

import ai.prinolix.photoeditor.home.helpers.SettingsViewModel.DrawerItem
import ai.prinolix.photoeditor.home.home.HomeFragment
import androidx.lifecycle.lifecycleScope
import app.framework.utils.RatingCallback
import app.framework.utils.openLink
import app.dialog2.RateUsDialog
import app.secrets.Secrets

class SettingsOptionSelectedLambda(private val fragment: HomeFragment) : (DrawerItem) -> Unit {
    override fun invoke(settingsOption: DrawerItem) {
        when (settingsOption) {
            // Runs ShowPremiumAction through clickDebouncer in the fragment's lifecycle scope, as
            // the feedback entry does for ShowFeedbackAction.
            DrawerItem.TRIAL -> fragment.clickDebouncer.launchDebounced(
                { ShowPremiumAction(fragment)() },
                fragment.lifecycleScope
            )

            DrawerItem.RATING -> fragment.run {
                val context = requireContext()
                // The dialog gets a no-op action and a RatingCallback built from the same context
                // and the fragment's analytics.
                val rateUsDialog =
                    RateUsDialog(context, NoOpAction.instance, RatingCallback(context, analytics))
                rateUsDialog.show()
            }

            DrawerItem.FEEDBACK -> fragment.clickDebouncer.launchDebounced(
                { ShowFeedbackAction(fragment)() },
                fragment.lifecycleScope
            )

            DrawerItem.BACKGROUND_CHANGER -> fragment.run {
                // requireContext throws if the fragment is detached when a link item is chosen.
                openLink(requireContext(), Secrets.moreApps.value)
            }

            DrawerItem.REFIN -> fragment.run {
                openLink(requireContext(), Secrets.moreWallpaper.value)
            }

            DrawerItem.INSTAGRAM -> fragment.run {
                openLink(requireContext(), Secrets.followUs.value)
            }

            DrawerItem.TERMS_AND_CONDITIONS -> fragment.run {
                openLink(requireContext(), Secrets.privacyPolicy.value)
            }

            DrawerItem.CONTACTUS -> fragment.run {
                openLink(requireContext(), Secrets.contactUs.value)
            }

        DrawerItem.FACEBOOK -> fragment.run {
            openLink(requireContext(), Secrets.showUsLove.value)
        }

        else -> Unit
        }
    }
}
