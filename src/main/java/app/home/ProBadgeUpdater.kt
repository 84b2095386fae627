/*
 * Syncs the home bottom bar with the subscription state. A subscribed user gets a badge picked
 * from the settings view model's subscription key, with the action button and container hidden.
 * Otherwise the button and container come back. Nothing happens while the fragment's binding or
 * its bottom bar is null.
 */
package app.home

import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.subscription.packages.SubscriptionKey
import com.velvenia.pictroEdit.R

class ProBadgeUpdater(
    private val fragment: HomeContainerFragment
) : (Boolean) -> Unit {

    override fun invoke(isSubscribed: Boolean) {
        if (isSubscribed) {
            fragment.binding?.bottomBarInclude?.let { settings ->

                val subscriptionKey = fragment.settingsViewModel.trialStateView.value
                // WEEKLY_KEY and YEARLY_KEY both end on ic_pro_label, and LIFETIME_KEY on
                // ic_lifetime_pro_label. Any other key, including null, yields null and skips the
                // drawable lookup.
                when (subscriptionKey) {
                    SubscriptionKey.WEEKLY_KEY -> MonthlyProBadge
                    SubscriptionKey.YEARLY_KEY -> YearlyProBadge
                    SubscriptionKey.LIFETIME_KEY -> LifetimeProBadge
                    else -> null
                }?.let { resId ->
                    ResourcesCompat.getDrawable(fragment.resources, resId, null)
                }?.let { drawable ->
                    settings.includedBinding.imageView.run {
                        setImageDrawable(drawable)
                        isVisible = true
                    }
                } ?: settings.includedBinding.imageView.run {
                    isVisible = false
                }

                settings.includedBinding.run {
                    // isInvisible keeps the button's layout space while hiding it, and disabling
                    // it also blocks clicks. The unsubscribed branch below restores both but
                    // leaves the badge image as it was.
                    actionButton.isInvisible = true
                    actionButton.isEnabled = false
                }

                settings.container.isVisible = false
            }
        } else {
            fragment.binding?.bottomBarInclude?.let { settings ->
                settings.includedBinding.run {
                    actionButton.isVisible = true
                    actionButton.isEnabled = true
                }
                settings.container.isVisible = true
            }
        }
    }

    private companion object {
        val MonthlyProBadge = R.drawable.ic_pro_label
        val YearlyProBadge = R.drawable.ic_pro_label
        val LifetimeProBadge = R.drawable.ic_lifetime_pro_label
    }
}
