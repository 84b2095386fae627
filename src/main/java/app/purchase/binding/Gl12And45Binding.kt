/*
 * Fills a plan card from a PackageCardState: setItem keeps the item and sets dirty bit 1,
 * invalidateAll sets bit 2, and requestRebind leads to executeBindings. That pass takes and clears
 * the flags under the lock and, when either bit is present, applies the selection state, the two
 * messages, the price and the localized title through PackageBindingAdapters. Eight view slots are
 * mapped at construction, and the two guideline slots are resolved by id only.
 */
package app.purchase.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.velvenia.pictroEdit.R
import app.subscription.packages.PackageCardState

class Gl12And45Binding private constructor(
    bindingComponent: DataBindingComponent?,
    rootView: View,
    bindings: Array<Any?>
) : PlanItemBinding(bindingComponent, rootView,
    bindings[5] as TextView?,
    bindings[4] as TextView?,
    bindings[3] as TextView?,
    bindings[2] as TextView?
) {
    /**
     * Begins at -1, then init's invalidateAll sets it to 2; a later setItem makes it 3, and 3 and
     * 3 is non-zero, so one pass covers both causes.
     */
    @JvmField
    var mDirtyFlags = -1L
    @JvmField
    val rootView: View

    constructor(
        bindingComponent: DataBindingComponent?,
        rootView: View
    ) : this(
        bindingComponent, rootView,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 8, null, sViewsWithIds)
    )

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val item: PackageCardState? = item
        var packagePrice: String? = null
        if (item != null) {
            packagePrice = item.price
        }
        var localizedTitle: String? = null

        if ((dirtyFlags and 3L) != 0L) {
            // item.title is passed to getString as a resource id; a null item clears the footer
            // text.
            localizedTitle = if (item != null) footerText.context.getString(item.title) else null
            PackageBindingAdapters.bindSelected(rootView, item)
            PackageBindingAdapters.bindPrimaryMessage(titleText, item)
            PackageBindingAdapters.bindSecondaryMessage(subtitleText, item)
            PackageBindingAdapters.bindSelected(subtitleText, item)
            PackageBindingAdapters.setText(detailText, packagePrice)
            PackageBindingAdapters.bindSelected(detailText, item)
            footerText.text = localizedTitle
            PackageBindingAdapters.bindSelected(footerText, item)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, objectDataBinding: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        var variableSet = true
        // Any id other than 40 returns false, telling the caller that this binding does not hold
        // that variable.
        if (40 == variableId) {
            setItem(variableValue as PackageCardState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setItem(item: PackageCardState?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(40)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.gl12Percent, 6)
            sViewsWithIds.put(R.id.gl45Percent, 7)
        }
    }

    init {
        bindings[6] as Guideline?
        bindings[7] as Guideline?
        (bindings[0] as ConstraintLayout).tag = null
        this.rootView = bindings[1] as View
        (this.rootView).tag = null
        titleText.tag = null
        subtitleText.tag = null
        detailText.tag = null
        footerText.tag = null
        rootView.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
