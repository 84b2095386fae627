package app.language

/**
 * UI representation of a language.
 *
 * @property language the [Language] to display in the screen.
 * @property isSelected determines if [Language] is selected.
 */
data class LanguageUiModel(val language: Language, val isSelected: Boolean)
