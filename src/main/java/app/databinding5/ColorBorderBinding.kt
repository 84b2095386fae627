/*
 * Binds a border editor layout to a ColorBorderViewModel. The view model's selection LiveData
 * decides whether the back button and seek bar are enabled and where the seek bar sits. Seek bar
 * moves flow back into the view model as new BorderState values. Setters and LiveData callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes those bits and
 * applies the affected views. Bit 1 marks a selection change, bit 2 a new view model and bit 4 a
 * full invalidation.
 */
package app.databinding5

import ai.prinolix.photoeditor.text.ui.editor.editortabs.color.border.ColorBorderViewModel
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import ui.BindingAdapters
import clicks.SelectionListenerWrapper
import colorborder.BorderState
import com.velvenia.pictroEdit.R

class ColorBorderBinding private constructor(
    bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>
) : ColorBorderBindingBase(
    bindingComponent,
    view,
    bindings[1] as AppCompatImageView,
    bindings[0] as ConstraintLayout,
    bindings[4] as RecyclerView,
    bindings[2] as AppCompatSeekBar
), SelectionListenerWrapper.SelectionCallback {

    // region :: DataBinding Properties
    var mDirtyFlags: Long = -1
    // endregion

    // region :: Initializer
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds)
    )
    // endregion

    // region :: Listeners Binding
    val seekBarListener: SelectionListenerWrapper?
    // endregion

    init {
        bindings[3] as AppCompatTextView?
        backButton.setTag(null)
        rootLayout.setTag(null)
        borderSeekBar.setTag(null)

        view.setTag(R.id.dataBinding, this)

        // listeners
        seekBarListener = SelectionListenerWrapper(this, 1)
        // Starts with flag 4, so the first pass both reads the state and attaches seekBarListener,
        // which must already exist here.
        invalidateAll()
    }

    // region :: DataBinding Management
    override fun invalidateAll() {
        synchronized(this) {
            // Bit 4 alone passes both the 7 and 4 masks in executeBindings, so every view is
            // refreshed.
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
            // Any other id returns false, telling the caller this layout has no such variable.
            44 -> setColorBorderViewModel(variable as ColorBorderViewModel?)
            else -> return false
        }
        return true
    }

    override fun setColorBorderViewModel(viewModel: ColorBorderViewModel?) {
        this.colorBorderViewModel = viewModel
        synchronized(this) {
            // Bit 2 passes only the 7 mask: the new view model's selection is re-registered and
            // redrawn, but the listener is left as it is.
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(44)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelSelection(obj as LiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelSelection(selection: LiveData<*>?, fieldId: Int): Boolean {
        // Only fieldId 0 marks bit 1; other ids are reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }
    // endregion

    // region :: Listeners Implementation
    override fun onSelectionChanged(p: Int, width: Int, isTracking: Boolean) {
        val viewModel = colorBorderViewModel
        if (viewModel != null) {
            val selection = viewModel.mutableSelection
            val state = selection.value
            // Posts only while isTracking is true and a current state exists. The new state keeps
            // isEnabled and color and takes width, so (true, c, 3) with width 7 becomes (true, c,
            // 7).
            if (state != null && isTracking) {
                selection.postValue(BorderState(state.isEnabled, state.color, width))
            }
        }
    }
    // endregion

    // region :: DataBind Implementation
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: ColorBorderViewModel? = colorBorderViewModel
        var enabled = false
        // If the view model or its value is null, these defaults stay: the buttons are disabled
        // and the seek bar sits at 0.
        var borderWidth = 0
        if ((dirtyFlags and 7L) != 0L) {
            val viewModelSelection: LiveData<BorderState>? = viewModel?.selection
            // Slot 0 moves observation to the current view model's selection, or to none, so later
            // changes arrive through onFieldChange.
            updateLiveDataRegistration(0, viewModelSelection)
            val selectionValue: BorderState? = viewModelSelection?.value
            if (selectionValue != null) {
                enabled = selectionValue.isEnabled
                borderWidth = selectionValue.width
            }
        }

        if ((dirtyFlags and 7L) != 0L) {
            backButton.isEnabled = enabled
            borderSeekBar.isEnabled = enabled
            borderSeekBar.progress = borderWidth
        }

        if ((dirtyFlags and 4L) != 0L) {
            // The listener is attached only on bit 4; later rebinds reuse the same instance.
            BindingAdapters.setSeekBarListener(borderSeekBar, seekBarListener)
        }
    }
    // endregion

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.labelSolid, 3)
            put(R.id.rvSolids, 4)
        }
    }
}
