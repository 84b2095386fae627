/*
 * Writes one value into SharedPreferences, picking the typed setter from the value's runtime type;
 * each branch uses its own androidx edit block, which applies the change.
 */
package storage.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

fun putValue(key: String?, value: Any?, prefs: SharedPreferences) {

    when (value) {
        // A null value lands here and is written through putString as null; types other than
        // String, Int, Boolean, Float and Long throw.
        null, is String -> prefs.edit {
            putString(
                key,
                value as String?
            )
        }
        is Int -> prefs.edit {
            putInt(
                key,
                value as Int? ?: 0
            )
        }
        is Boolean -> prefs.edit {
            putBoolean(
                key,
                value as Boolean? ?: false
            )
        }
        is Float -> prefs.edit {
            putFloat(
                key,
                value as Float? ?: 0f
            )
        }
        is Long -> prefs.edit {
            putLong(
                key,
                value as Long? ?: 0L
            )
        }
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
}
