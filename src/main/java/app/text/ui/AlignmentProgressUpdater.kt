/*
 * Loads a SettingsUIState into the fragment's views: line spacing sets opacitySeekBar, letter
 * spacing sets sizeSeekBar, and the alignment string checks its chip.
 */
package app.text.ui

import com.velvenia.pictroEdit.R

class AlignmentProgressUpdater(private val fragment: TextSettingsFragment) : (SettingsUIState) -> Unit {
    override fun invoke(p1: SettingsUIState) {
        fragment.binding?.apply {
            opacitySeekBar.setProgress(p1.lineSpacing)
            sizeSeekBar.setProgress(p1.letterSpacing)
            // Unknown alignment strings give null, so the current chip stays checked.
            val id = when (p1.alignment) {
                "center" -> R.id.btnCenterAlign
                "left" -> R.id.btnAlignLeft
                "right" -> R.id.btnAlignRight
                else -> null
            }
            id?.let {
                chipGroup.check(it)
            }
        }
    }
}
