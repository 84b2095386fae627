package ai.prinolix.photoeditor.text.ui.editor.editortabs.shadow

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * A switch that keeps its change listener in [checkedChangeListener], so a binding can take it
 * off, set the checked state without notifying it, and put it back.
 */
class SilentSwitchCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwitchCompat(context, attrs) {

    var checkedChangeListener: OnCheckedChangeListener? = null
        private set

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        checkedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }
}
