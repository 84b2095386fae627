/*
 * Exposes the manager's app-open ad as a no-argument function, null before initAds runs.
 */
package ads.model

import ads.model.AdManager

class AppOpenAdProvider(val owner: AdManager) : () -> Any? {
    override fun invoke(): Any? {
        return with(owner) {
            appOpenAd?.value
        }
    }
}
