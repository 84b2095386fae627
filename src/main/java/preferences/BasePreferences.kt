package preferences

import android.content.Context
import androidx.core.content.edit

/**
 * The app language the user picked, kept by its locale code (e.g. "pt", "in-rID") in the private
 * "language" preferences file; null until a language is picked.
 */
class BasePreferences(context: Context) {
    private val preferences = context.getSharedPreferences("language", Context.MODE_PRIVATE)

    var languageCode: String?
        get() = preferences.getString(KEY_LANGUAGE, null)
        set(value) = preferences.edit { putString(KEY_LANGUAGE, value) }

    companion object {
        const val KEY_LANGUAGE = "language"
    }
}
