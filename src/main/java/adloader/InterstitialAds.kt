package adloader

import ads.model.AdManager
import androidx.fragment.app.Fragment

/**
 * The ad holders load (and reload) their ads once the manager is initialised, which happens after
 * the consent request; this only makes sure that request has been made for the fragment's
 * activity.
 */
fun AdManager.loadInterstitialAd(fragment: Fragment) {
    if (initialized.get()) return
    fragment.activity?.let { requestConsent(it) }
}

/**
 * Whether an interstitial may be shown now: the user is not premium, the first-time delay is over
 * and the interstitial holder exists. The loaded ad itself is not taken.
 */
fun AdManager.isAllowToShowInterstitialAd(): Boolean =
    !billingChecker.status && !firstTimeInterstitialAdTimer.running && interstitialAd != null
