package app.text.ui

import com.velvenia.pictroEdit.R

class AlignmentProgressUpdater(private val fragment: TextSettingsFragment) : (TextSettingsState) -> Unit {
    override fun invoke(p1: TextSettingsState) {
        // Does nothing once the view is destroyed, since binding is then null.
        fragment.binding?.apply {
            sliderPositionX?.setProgress(p1.positionX)
            sliderPositionY?.setProgress(p1.positionY)
            // An unrecognised alignment leaves the chip selection as it was.
            val id = when (p1.alignment) {
                "center" -> R.id.btnCenterAlign
                "left" -> R.id.btnAlignLeft
                "right" -> R.id.btnAlignRight
                else -> null
            }
            id?.let {
                alignmentChipGroup?.check(it)
            }
        }
    }
}
