package app.share.save

import app.billing2.BillingLogger
import app.config.RemoteConfigManager
import storage.prefs.UserPreferences

/**
 * The save count behind the feedback prompt, on the (RemoteConfigManager, UserPreferences) form of
 * BillingLogger that EditorSharedViewModel holds as userPrefs.
 */
private const val KEY_SAVE_COUNT = "save_count"

private val BillingLogger.preferences get() = (logger as UserPreferences).sharedPreferences

fun BillingLogger.increaseSaveCounter() {
    preferences.edit().putInt(KEY_SAVE_COUNT, preferences.getInt(KEY_SAVE_COUNT, 0) + 1).apply()
}

/** True on every save_attempt_for_feedback_dialog-th save (the 3rd, 6th, ... by default). */
fun BillingLogger.isFeedbackAvailable(): Boolean {
    val every = (source as RemoteConfigManager).remoteConfig.getValue("save_attempt_for_feedback_dialog").asLong()
    val count = preferences.getInt(KEY_SAVE_COUNT, 0)
    return every > 0 && count > 0 && count % every == 0L
}
