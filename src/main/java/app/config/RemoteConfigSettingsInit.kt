/*
 * Sets the minimum Remote Config fetch interval to one hour.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

fun initRemoteConfigSettings(settings: FirebaseRemoteConfigSettings.Builder) {
    // 60 * 60 = 3600 seconds.
    settings.minimumFetchIntervalInSeconds = 60 * 60L
}
