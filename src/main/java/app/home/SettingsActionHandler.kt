/*
 * Maps each settings-drawer item to one action on the home fragment. Items either navigate to
 * premium, open the rate-us dialog or open an external link whose URL comes from Secrets. Every
 * action needs the fragment to be attached, since the rating and link branches call
 * requireContext.
 */
package app.home

import ai.prinolix.photoeditor.home.helpers.SettingsViewModel
import ai.prinolix.photoeditor.home.helpers.SettingsViewModel.DrawerItem.*
import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment
import app.dialog2.RateUsDialog
import app.framework.utils.RatingCallback
import app.framework.utils.navigateFragment
import app.framework.utils.openLink
import ai.prinolix.photoeditor.home.home.HomeNavigation
import app.ui.home.NoOpAction
import app.secrets.Secrets

/**
 * Handles item clicks from the settings drawer.
 */
class SettingsActionHandler(
    private val fragment: HomeContainerFragment
) : (SettingsViewModel.DrawerItem) -> Unit {

    /**
     * Runs once per drawer click. NONE does nothing; the header's TRIAL opens the premium screen.
     */
    override fun invoke(item: SettingsViewModel.DrawerItem) {
        when (item) {
            NONE -> Unit

            TRIAL -> fragment.navigateFragment(HomeNavigation.ToPremium())

            // One context is fetched and shared by the dialog and its rating callback. Dismissal
            // does nothing, while rating changes go to RatingCallback, which records them through
            // the fragment's analytics.
            RATING -> {
                val context = fragment.requireContext()
                RateUsDialog(
                    context = context,
                    onDismissDialog = NoOpAction.instance,
                    onRatingChanged = RatingCallback(
                        context = context,
                        ratingRecorder = fragment.analytics
                    )
                ).show()
            }

            // Each link item passes its own Secrets entry to openLink. For example,
            // TERMS_AND_CONDITIONS uses privacyPolicy and INSTAGRAM uses followUs. requireContext
            // throws if the fragment is detached when the click arrives.
            BACKGROUND_CHANGER -> openLink(fragment.requireContext(), Secrets.moreApps.value)
            REFIN -> openLink(fragment.requireContext(), Secrets.moreWallpaper.value)
            TERMS_AND_CONDITIONS -> openLink(fragment.requireContext(), Secrets.privacyPolicy.value)
            FEEDBACK -> openLink(fragment.requireContext(), Secrets.loveOurApp.value)
            CONTACTUS -> openLink(fragment.requireContext(), Secrets.contactUs.value)
            INSTAGRAM -> openLink(fragment.requireContext(), Secrets.followUs.value)
            FACEBOOK -> openLink(fragment.requireContext(), Secrets.showUsLove.value)
        }
    }
}
