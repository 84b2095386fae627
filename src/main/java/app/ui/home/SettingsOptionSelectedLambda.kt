package app.ui.home

import ai.prinolix.photoeditor.home.helpers.SettingsViewModel.DrawerItem
import ai.prinolix.photoeditor.home.home.HomeFragment
import app.framework.utils.RateUsCallback
import app.framework.utils.openLink
import app.framework.utils.openUrl
import app.imaging.getLifecycleScope
import app.dialog2.RateUsDialog
import config.AppLinks

class SettingsOptionSelectedLambda(private val fragment: HomeFragment) : (DrawerItem) -> Unit {
    override fun invoke(settingsOption: DrawerItem) {
        // Drawer items without a branch fall to else and do nothing.
        when (settingsOption) {
            // Only History and Love pass through clickDebouncer; every other item acts at once.
            DrawerItem.History -> fragment.clickDebouncer.launch(
                homeRefreshBlock(fragment),
                fragment.getLifecycleScope()
            )

            // requireContext here and in the branches below throws if the fragment is detached
            // when an item is picked.
            DrawerItem.Feedback -> fragment.run {
                val context = requireContext()
                val rateUsDialog =
                    RateUsDialog(context, DEFAULT, RateUsCallback(context, analytics))
                rateUsDialog.show()
            }

            DrawerItem.Love -> fragment.clickDebouncer.launch(
                ShowFeedbackAction(fragment),
                fragment.getLifecycleScope()
            )

            DrawerItem.TryAnother -> fragment.run {
                requireContext().openLink(AppLinks.tryAnotherLink)
            }

            DrawerItem.TextToArt -> fragment.run {
                requireContext().openUrl(AppLinks.textToArtUrl)
            }

            DrawerItem.FollowUs -> fragment.run {
                requireContext().openUrl(AppLinks.followUsUrl)
            }

            DrawerItem.PrivacyPolicy -> fragment.run {
                requireContext().openUrl(AppLinks.privacyPolicyUrl)
            }

            DrawerItem.Disclaimer -> fragment.run {
                requireContext().openUrl(AppLinks.disclaimerUrl)
            }

        DrawerItem.Text2Meme -> fragment.run {
            requireContext().openUrl(AppLinks.text2MemeUrl)
        }

        else -> Unit
        }
    }
}
