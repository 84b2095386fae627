/*
 * Wraps AdManager.initAds as a no-argument function; invoking it returns Unit.
 */
package ads.model

import ads.model.AdManager

class InitAdsAction(val owner: AdManager) : () -> Any? {
    override fun invoke(): Any? {
        return AdManager.initAds(owner)
    }
}
