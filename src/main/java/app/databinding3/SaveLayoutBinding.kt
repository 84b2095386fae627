/*
 * Binds a save option row: an icon, a lock icon whose visibility follows selected, and a subtitle
 * whose text comes from a string resource id held in progress. Each setter stores its value, ORs
 * in one dirty bit (0x1 icon, 0x2 selected, 0x4 progress) and requests a rebind. invalidateAll
 * sets 0x8, and every update mask includes that bit. executeBindings takes and clears the bits
 * under the lock and touches only the views whose inputs changed, so the three values may be set
 * in any order before a pass.
 */
package app.databinding3

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import android.widget.ProgressBar
import com.velvenia.pictroEdit.R

class SaveLayoutBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : StatusBinding(
    bindingComponent,
    root,
    os[1] as AppCompatImageView,
    os[3] as AppCompatImageView,
    os[4] as ProgressBar,
    os[0] as ConstraintLayout,
    os[5] as AppCompatTextView,
    os[2] as AppCompatTextView
) {
    /**
     * Starts with every bit set until init's invalidateAll leaves only 0x8.
     */
    var mDirtyFlags: Long = -1

    init {
        checkIcon.tag = null
        lockIcon.tag = null
        container.tag = null
        subtitleText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Six views are mapped. sViewsWithIds places the spinner and the save text at slots 4 and 5,
     * which match the casts passed to the superclass.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    ) {
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    // Variable ids come from the generated BR class.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (17 == variableId) {
            setIcon(variable as Drawable?)
        } else if (22 == variableId) {
            setSelected(variable as Boolean?)
        } else if (25 == variableId) {
            setProgress(variable as Int)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setIcon(Icon: Drawable?) {
        mIcon = Icon
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    override fun setSelected(Selected: Boolean?) {
        mSelected = Selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    /**
     * Despite the name, this value is a string resource id, not an amount: ShareFragmentBinding
     * passes the PDF and PNG format labels through it.
     */
    override fun setProgress(Progress: Int) {
        mProgress = Progress
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    protected override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val icon = icon
        val selected = selected
        val progress = progress
        var lockIconAndroidBooleanToVisibleSelected = 0
        if ((dirtyFlags and 0xaL) != 0L) {
            // safeUnbox turns a null selection into false, so an unset or null value leaves the
            // lock icon visible.
            val isSelected = ViewDataBinding.safeUnbox(selected)
            if ((dirtyFlags and 0xaL) != 0L) {
                dirtyFlags = dirtyFlags or if (isSelected) 0x20L else 0x10L
            }
            // the lock icon is hidden while selected
            if (isSelected) {
                // 8 is View.GONE, and the default 0 is View.VISIBLE.
                lockIconAndroidBooleanToVisibleSelected = 8
            }
        }
        // Example: setSelected(true) alone leaves 0x2. Only mask 0xa matches it, so the lock icon
        // is hidden while the icon and the subtitle stay untouched.
        if ((dirtyFlags and 0x9L) != 0L) {
            this.checkIcon.setImageDrawable(icon)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            this.lockIcon.setVisibility(lockIconAndroidBooleanToVisibleSelected)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            this.subtitleText.text = this.subtitleText.context.getString(progress)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Views with ids but no bound expressions are listed here so that mapBindings stores
            // them at these slots.
            sViewsWithIds.put(R.id.loadingSpinner, 4)
            sViewsWithIds.put(R.id.saveText, 5)
        }
    }

}
