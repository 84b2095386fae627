package app.share.save

import android.util.Log

/**
 * Logs the observed premium state.
 */
object PremiumLogger : (Boolean?) -> Unit {

    override fun invoke(value: Boolean?) {
        // Null is logged as the text null, not skipped.
        Log.d("ShareFragment", "isPremium: $value")
    }
}
