// Stand-in for firebase-config's own Kotlin extension get(key) (not served).
package com.google.firebase.remoteconfig

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)
