/*
 * Sets the sub-feature container's curved-top light grey background; nothing happens when the
 * binding is null.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import com.velvenia.pictroEdit.R

internal class SetBackgroundLambda(
    private val fragment: BackdropFragment,
): () -> Unit {

    override fun invoke() {
        fragment.binding?.fcSubFeatures?.setBackgroundResource(
            R.drawable.bg_top_curved_light_grey_opaque
        )
    }

}
