package app.billing2

import android.content.Context
import app.config.RemoteConfigManager
import kotlinx.serialization.json.Json
import storage.prefs.UserPreferences

/**
 * Holds one of two pairs of app objects, by the constructor used.
 */
class BillingLogger {
    val logger: Any
    val source: Any

    constructor(context: Context, moduleBinding: Json) {
        this.source = context
        this.logger = moduleBinding
    }

    constructor(remoteConfig: RemoteConfigManager, preferences: UserPreferences) {
        this.source = remoteConfig
        this.logger = preferences
    }
}
