package app.text.ui

/**
 * @brief Data class representing the settings state for text.
 *
 * @property alignment The alignment of text.
 * @property letterSpacing The spacing between letters.
 * @property lineSpacing The spacing between lines.
 */
data class SettingsUIState(
    val alignment: String = "center",
    val letterSpacing: Int = 0,
    val lineSpacing: Int = 0
)
