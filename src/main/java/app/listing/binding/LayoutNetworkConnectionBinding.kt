/*
 * Ties the dialog's two buttons to fields through data binding's view lookup. Because there are no
 * variables, a rebind does nothing.
 */
package app.listing.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.DataBindingComponent
import com.velvenia.pictroEdit.R

/**
 * Binding of layout_network_connection, the no-connection dialog: its close button (btnClose) and
 * its retry button (btnRetry). It binds no variables.
 */
class LayoutNetworkConnectionBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    views: Array<Any?>
) : ButtonBaseBinding(bindingComponent, root, views[1] as AppCompatImageButton, views[2] as AppCompatButton) {

    /**
     * mapBindings collects 3 views from root. The id map puts btnClose at slot 1 and btnRetry at
     * slot 2, the slots the primary constructor casts.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds))

    init {
        (views[0] as View).tag = null
        // Tags root with this binding, so the binding can be found from the view later.
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() = requestRebind()

    /**
     * Returns false for every id, since the layout declares no variables.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        private val viewsWithIds = SparseIntArray().apply {
            put(R.id.btnClose, 1)
            put(R.id.btnRetry, 2)
        }
    }
}
