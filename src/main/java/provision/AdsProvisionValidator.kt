package provision

import ads.model.AdManager
import android.content.Context
import app.config.RemoteConfigManager
import app.session.PrefsRepository

/**
 * Decides whether a feature screen shows ads around its processing: it hands out the ad manager
 * only to unpaid users. A null manager makes the ad helpers run the follow-up action at once.
 */
class AdsProvisionValidator(
    val adManager: AdManager,
    private val prefsRepository: PrefsRepository,
    remoteConfig: RemoteConfigManager,
    context: Context,
) {
    /** The ad manager to show ads with, or null while the user is premium. */
    fun validate(): AdManager? = if (prefsRepository.status) null else adManager
}
