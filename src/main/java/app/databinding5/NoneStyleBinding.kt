/*
 * Binds the "none" entry of the style list. Its root background shows whether the bound
 * PresetStyle is selected, and a click hands that style to the bound OnStyleClickListener.
 * Variable 39 sets the listener (bit 1), variable 24 sets the item (bit 2) and invalidateAll sets
 * bit 4. executeBindings redraws the background on bit 2 or 4 and attaches the click listener only
 * on bit 4.
 */
package app.databinding5

import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.StylesListAdapter
import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.model.PresetStyle
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import clicks.PositionClickListener
import com.velvenia.pictroEdit.R
import androidx.core.content.ContextCompat

class NoneStyleBinding private constructor(
    bindingComponent: DataBindingComponent?,
    v: View,
    bindings: Array<Any?>
) :
    PresetStyleBindingBase(bindingComponent, v), PositionClickListener.PositionCallback {

    // region :: DataBinding Properties
    var mDirtyFlags: Long = -1
    // endregion

    // region :: Initializer
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds)
    )
    // endregion

    // region :: Listeners Binding
    val binding: ConstraintLayout
    val clickListener: PositionClickListener?
    // endregion

    init {
        bindings[1] as AppCompatImageView?
        bindings[2] as AppCompatTextView?
        binding = bindings[0] as ConstraintLayout
        binding.setTag(null)
        v.setTag(R.id.dataBinding, this)
        // listeners
        clickListener = PositionClickListener(this, 1)
        invalidateAll()
    }

    // region :: DataBinding Management
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Bit 1 is read by no mask in executeBindings, because onPositionClick reads
            // styleModel at click time.
            39 -> {
                styleModel = variable as StylesListAdapter.OnStyleClickListener?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                notifyPropertyChanged(39)
                requestRebind()
            }
            24 -> setItem(variable as PresetStyle?)
            else -> return false
        }
        return true
    }

    fun setItem(item: PresetStyle?) {
        this.presetStyle = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }
    // endregion

    // region :: Listeners Implementation
    override fun onPositionClick(p: Int) {
        // Does nothing unless both an item and a listener are set.
        val style = presetStyle
        if (style != null) styleModel?.onStyleClick(style)
    }
    // endregion

    // region :: DataBind Implementation
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item: PresetStyle? = presetStyle
        // Mask 6 covers a new item and a full invalidation; with a null item the background is
        // left as it was.
        if ((dirtyFlags and 6L) != 0L) {
            val view: View = binding
            if (item != null) {
                // A selected item gets the selected drawable, any other the unselected one, both
                // resolved from the view's own context.
                if (item.isSelected) {
                    view.background = ContextCompat.getDrawable(
                        view.context,
                        R.drawable.bg_style_none_selected
                    )
                } else {
                    view.background = ContextCompat.getDrawable(
                        view.context,
                        R.drawable.bg_style_none_unselected
                    )
                }
            }
        }
        if ((dirtyFlags and 4L) != 0L) {
            // The listener reads presetStyle only when clicked, so a new item needs no new
            // listener.
            binding.setOnClickListener(clickListener)
        }
    }
    // endregion

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            // The icon and text ids fill slots 1 and 2, matching the casts in init.
            put(R.id.noneIcon, 1)
            put(R.id.noneText, 2)
        }
    }
}
