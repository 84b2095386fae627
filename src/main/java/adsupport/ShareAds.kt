package adsupport

import ads.model.AdManager
import ai.prinolix.photoeditor.feature.save.ShareFragment

/**
 * Hands the manager's loaded native ad, for users who have not paid, to the share sheet's
 * binding (its variable 1, the ad).
 */
fun setupAds(manager: AdManager, fragment: ShareFragment) {
    val ad = manager.ifNotBilled { manager.getNativeAd() } ?: return
    fragment.binding?.setVariable(1, ad)
}
