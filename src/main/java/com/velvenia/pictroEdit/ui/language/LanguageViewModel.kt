/*
 * Holds the language picker's state and the screen's next destination. selectedLanguage is the
 * single source of the choice: setLanguages writes it, and languages rebuilds the full list from
 * it, so the selection mark follows every write. navigate turns a HOME request into the onboarding
 * destination when showOnboarding allows it, and publishes the result through currentDestination.
 */
package com.velvenia.pictroEdit.ui.language

import androidx.lifecycle.ViewModel
import app.config.RemoteConfigManager
import app.language.Language
import app.language.LanguageUiModel
import preferences.BasePreferences
import usecases.UpdateSelectedLanguage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import language2.Destination
import storage.prefs.UserPreferences

class LanguageViewModel(private val userPreferences: UserPreferences,
                        private val remoteConfig: RemoteConfigManager,
                        private val updateSelectedLanguage: UpdateSelectedLanguage,
                        private val languagePreference: BasePreferences
                        ) : ViewModel() {

    private val selectedLanguage = MutableStateFlow(Language.DEFAULT)

    /**
     * Every Language value gets one row. For example, after setLanguages(x) only x's row has
     * isSelected true, and before any call only Language.DEFAULT's row does.
     */
    val languages: Flow<List<LanguageUiModel>> = selectedLanguage.map { selected ->
        Language.values().map { LanguageUiModel(it, selected == it) }
    }

    val currentLanguage = selectedLanguage.asStateFlow()

    fun setLanguages(language: Language) {
        selectedLanguage.value = language
        updateSelectedLanguage(language)
    }

    private val _currentDestination = MutableStateFlow(Destination.NOWHERE)
    val currentDestination = _currentDestination
    fun navigate(destination: Destination) {
        // Only HOME is rewritten. HOME on a first launch with show_onboarding_screen true becomes
        // NAVIGATE_ONBOARDING, and any other destination passes through unchanged.
        _currentDestination.value = if (destination == Destination.HOME && showOnboarding()) Destination.NAVIGATE_ONBOARDING else destination
    }

    /** A first launch goes on to onboarding unless the remote settings turn it off. */
    private fun showOnboarding(): Boolean =
        userPreferences.sharedPreferences.getBoolean("app_first_time", true) &&
            remoteConfig.remoteConfig.getValue("show_onboarding_screen").asBoolean()

    val languageItems = MutableStateFlow<List<LanguageUiModel>>(emptyList())

    init {
        // setOf keeps insertion order, so "en" is index 0. languageItems is filled only here and
        // does not follow selectedLanguage.
        val localeCode = setOf(
            "en",
            "pt",
            "es",
            "ar",
            "fr",
            "in-rID"
        )


        // The first locale in the list starts out selected
        val languages = localeCode
            .mapIndexed { index, localeCode ->
                LanguageUiModel(
                    language = Language.fromLocale(localeCode),
                    isSelected = index == 0,
                )
            }
        languageItems.value = languages
    }
}
