package usecases

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.language.Language
import preferences.BasePreferences

/**
 * Saves the picked language and applies it to the app; AppCompat recreates the open activities
 * when the locale changes.
 */
class UpdateSelectedLanguage(private val languagePreferences: BasePreferences) {

    operator fun invoke(language: Language) {
        languagePreferences.languageCode = language.code
        // "in-rID" is a resource qualifier; the locale tag is "in-ID".
        AppCompatDelegate.setApplicationLocales(
            LocaleListCompat.forLanguageTags(language.code.replace("-r", "-"))
        )
    }
}
