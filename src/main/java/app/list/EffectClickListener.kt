/*
 * Forwards a click on a list row to the binder, passing the item captured when the row was bound.
 */
package app.list

import android.view.View
import app.editor.fragment.FeatureItem

internal class EffectClickListener(
    private val item: FeatureItem,
    private val listener: ViewHolderBinder
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.bind(item)
    }
}
