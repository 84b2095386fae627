package app.home

import ai.prinolix.photoeditor.home.helpers.SettingsViewModel
import ai.prinolix.photoeditor.home.helpers.SettingsViewModel.DrawerItem.*
import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment
import app.dialog2.RateUsDialog
import app.framework.utils.RateUsAnalytics
import app.framework.utils.RatingPrefs
import app.framework.utils.openStore
import app.framework.utils.openUrl
import app.secrets.Secrets

/**
 * Handles item clicks from the settings drawer.
 */
class SettingsActionHandler(
    private val fragment: HomeContainerFragment
) : (SettingsViewModel.DrawerItem) -> Unit {

    /**
     * Runs once per drawer click. HOME does nothing because the drawer already belongs to the home
     * screen.
     */
    override fun invoke(item: SettingsViewModel.DrawerItem) {
        when (item) {
            HOME -> Unit

            EDIT -> fragment.pickImage()

            RATE_US -> {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                val context = fragment.requireContext()
                // The Settings analytics variant tags any rating started here as coming from the
                // settings drawer.
                RateUsDialog(
                    context = context,
                    ratingPrefs = RatingPrefs.defaultInstance,
                    analytics = RateUsAnalytics.Settings(
                        context = context,
                        analytics = fragment.analytics
                    )
                ).show()
            }

            MORE_APPS -> fragment.requireContext().openUrl(Secrets.moreApps.value)
            // This entry uses openStore rather than openUrl, so its secret is opened as a store
            // target, not a web link.
            MORE_WALLPAPERS -> fragment.requireContext().openStore(Secrets.moreWallpaper.value)
            PRIVACY_POLICY -> fragment.requireContext().openUrl(Secrets.privacyPolicy.value)
            LOVE_OUR_APP -> fragment.requireContext().openUrl(Secrets.loveOurApp.value)
            CONTACT_US -> fragment.requireContext().openUrl(Secrets.contactUs.value)
            FOLLOW_US -> fragment.requireContext().openUrl(Secrets.followUs.value)
            SHOW_US_LOVE -> fragment.requireContext().openUrl(Secrets.showUsLove.value)
        }
    }
}
