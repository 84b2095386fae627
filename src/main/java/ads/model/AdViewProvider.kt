/*
 * Exposes the manager's banner AdView as a no-argument function, null before initAds runs.
 */
package ads.model

import ads.model.AdManager

class AdViewProvider(val owner: AdManager) : () -> Any? {
    override fun invoke(): Any? {
        return with(owner) {
            adView?.value
        }
    }
}
