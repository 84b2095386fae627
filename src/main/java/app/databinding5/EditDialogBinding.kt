/*
 * Binds an edit dialog layout to an EditDialogViewModel. The close and done buttons share this
 * object as their PositionCallback, with positions 1 and 2. The text field gets an EditTextWatcher
 * built from the current view model. Bit 1 of mDirtyFlags marks a new view model and bit 2 a full
 * invalidation. executeBindings takes and clears these bits under a lock, sets click listeners
 * only on bit 2 and rebuilds the watcher on either bit. Clicks read mViewModel when they happen,
 * so they do nothing while it is null.
 */
package app.databinding5

import ai.prinolix.photoeditor.text.ui.editdialog.AmazingAutofitEditText
import ai.prinolix.photoeditor.text.ui.editdialog.EditDialogData
import ai.prinolix.photoeditor.text.ui.editdialog.EditDialogViewModel
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.framework.utils.Event
import app.text.edit.EditTextWatcher
import clicks.PositionClickListener
import com.velvenia.pictroEdit.R

class EditDialogBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) :
    BaseHomeBinding(
        bindingComponent,
        view,
        bindings[1] as AppCompatImageButton,
        bindings[2] as AppCompatImageButton,
        bindings[3] as AmazingAutofitEditText
    ), PositionClickListener.PositionCallback {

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
    val firstClickListener: PositionClickListener?
    val secondClickListener: PositionClickListener?
    private var textWatcher: EditTextWatcher? = null
    // endregion

    init {
        bindings[4] as Barrier?
        closeButton.setTag(null)
        doneButton.setTag(null)
        editText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)

        view.setTag(R.id.dataBinding, this)

        // listeners
        firstClickListener = PositionClickListener(this, 1)
        // Positions 1 and 2 are the branches of onPositionClick: 1 for the close button, 2 for
        // done.
        secondClickListener = PositionClickListener(this, 2)

        invalidateAll()
    }

    // region :: DataBinding Management
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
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
            // 44 is the only variable id accepted; any other returns false.
            44 -> setViewModel(variable as EditDialogViewModel?)
            else -> return false
        }
        return true
    }

    override fun setViewModel(viewModel: EditDialogViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(44)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }
    // endregion

    // region :: Listeners Implementation
    override fun onPositionClick(p: Int) {
        // Position 1 posts a download event. Position 2 posts a submit event holding the sticker
        // id and text, and does nothing when text is null. Both use postValue, so observers
        // receive them later on the main thread.
        when (p) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.downloadEvent.postValue(Event(Unit))
                }
            }
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val text = viewModel.text
                    if (text != null) {
                        viewModel.submitEvent.postValue(Event(EditDialogData(viewModel.stickerId, text)))
                    }
                }
            }
        }
    }
    // endregion

    // region :: DataBind Implementation
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: EditDialogViewModel? = this.mViewModel
        // Click listeners are set only on full invalidation, since they look up mViewModel at
        // click time and need no rebinding when it changes.
        if ((dirtyFlags and 2L) != 0L) {
            closeButton.setOnClickListener(firstClickListener)
            doneButton.setOnClickListener(secondClickListener)
        }
        if ((dirtyFlags and 3L) != 0L) {
            // The old watcher is removed before a new one is added, so switching view models never
            // leaves two watchers attached. With a null view model the field ends up with no
            // watcher.
            textWatcher?.let { editText.removeTextChangedListener(it) }
            textWatcher = null
            if (viewModel != null) {
                val watcher = EditTextWatcher(viewModel)
                editText.addTextChangedListener(watcher)
                textWatcher = watcher
            }
        }
    }
    // endregion

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            // Puts the barrier in slot 4, the slot init casts.
            put(R.id.barrier, 4)
        }
    }
}
