/*
 * When invoked, gives the sub-features container the curved light grey background; does nothing
 * while the binding is null.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import com.velvenia.pictroEdit.R

internal class ApplyTopBackground(
    private val fragment: BackdropFragment
) : () -> Unit {

    override fun invoke() {
        fragment.binding?.fcSubFeatures?.setBackgroundResource(R.drawable.bg_top_curved_light_grey_opaque)
    }

}
