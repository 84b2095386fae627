package app.purchase.binding

import android.view.View
import android.widget.TextView
import app.subscription.packages.PackageCardState
import app.subscription.packages.ResourceText

/**
 * How the purchase screens' bindings put package cards and resource texts on their views.
 */
object PackageBindingAdapters {

    /** A null card shows as not selected. */
    @JvmStatic
    fun bindSelected(view: View, state: PackageCardState?) {
        view.isSelected = state?.isSelected ?: false
    }

    /** The card's discount ("Save 60%"); INVISIBLE without one, so the card keeps its size. */
    @JvmStatic
    fun bindPrimaryMessage(view: TextView, state: PackageCardState?) = setShown(view, state?.discount)

    /** The card's price interval ("/ week"); INVISIBLE without one. */
    @JvmStatic
    fun bindSecondaryMessage(view: TextView, state: PackageCardState?) = setShown(view, state?.priceInterval)

    /** The text of [text] with its params as format arguments; empty for null. */
    @JvmStatic
    fun setText(view: TextView, text: ResourceText?) {
        view.text = text?.let { view.context.getString(it.stringResource, *it.params.toTypedArray()) }
    }

    @JvmStatic
    fun setText(view: TextView, text: String?) {
        view.text = text
    }

    private fun setShown(view: TextView, text: ResourceText?) {
        view.visibility = if (text != null) View.VISIBLE else View.INVISIBLE
        setText(view, text)
    }
}
