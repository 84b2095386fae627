/*
 * Copies the selected text's alignment and spacings into a new settings state; an id with no model
 * posts nothing.
 */
package app.text.ui

class TextPositionAlignmentUpdater(private val fragment: TextSettingsFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.textViewModelAccessor.getTextModel(p1)
            ?.let { textModel ->
                fragment.settingsViewModelAccessor.settingsState.postValue(textModel.textStyle.positioning.run {
                    SettingsUIState(alignment, characterSpacing, lineSpacing)
                })
            }
    }
}
