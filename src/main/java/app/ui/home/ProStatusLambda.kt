/*
 * Updates the home screen for subscription status: null changes nothing, true hides the upgrade
 * view and bottom bar while showing a plan label, and false restores both. Each non-null value is
 * also posted to the home view model as a carousel visibility event.
 */
package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeFragment
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.framework.utils.Event
import app.subscription.packages.SubscriptionKey
import com.velvenia.pictroEdit.R

class ProStatusLambda(private val fragment: HomeFragment) : (Boolean?) -> Unit {
    override fun invoke(b: Boolean?) {
        if (b != null) {
            if (b) {
                fragment.binding?.proView?.visibility = View.GONE
                fragment.binding?.bottomBarInclude?.let { it ->
                    val trialState =
                        fragment.settingsViewModel.trialStateView.value as SubscriptionKey?
                    val drawable = when (trialState?.ordinal?.let { it + 1 }) {
                        // The trial state's ordinal is shifted by one, so ordinals 0 and 1 pick
                        // the pro label, ordinal 2 (becoming 3) the lifetime label, and a null
                        // state or any higher ordinal no label.
                        1, 2 -> ResourcesCompat.getDrawable(
                            fragment.resources,
                            R.drawable.ic_pro_label,
                            null
                        )

                        3 -> ResourcesCompat.getDrawable(
                            fragment.resources,
                            R.drawable.ic_lifetime_pro_label,
                            null
                        )

                        else -> null
                    }
                    with(it.includedBinding) {
                        if (drawable != null) {
                            imageView.apply {
                                setImageDrawable(drawable)
                                visibility = View.VISIBLE
                            }
                        } else imageView.visibility = View.GONE
                        // For subscribers the action button is made invisible and disabled, so it
                        // keeps its space but can't be tapped.
                        actionButton.apply { visibility = View.INVISIBLE; isEnabled = false }
                    }
                    it.container.visibility = View.GONE
                }

            } else {
                fragment.binding?.proView?.visibility = View.VISIBLE
                fragment.binding?.bottomBarInclude?.let {
                    with(it.includedBinding) {
                        actionButton.apply { visibility = View.VISIBLE; isEnabled = true }
                    }
                    it.container.visibility = View.VISIBLE
                }
            }
            fragment.homeViewModel.carouselVisibility.postValue(Event(b))
        }
    }
}
