/*
 * Binds an EditorHomeViewModel to a home screen with an edit button, an edit card and an open
 * button. Taps from all three views arrive as positions 1 to 3 through ClickPositionListener. The
 * card and the edit button both push a dialog event, while the open button posts an action event
 * unless the view model reports processing. executeBindings observes the view model's visible
 * LiveData and sets the open button's visibility from it. Changes to that LiveData return through
 * onFieldChange, which marks bit 1 and so triggers another pass; setters also set dirty bits under
 * a lock.
 */
package app.ui.binding

import ai.prinolix.photoeditor.home.simplehome.EditorHomeViewModel
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.click.ClickPositionListener
import app.click.ClickPositionListener.ItemClickHandler
import com.google.android.material.button.MaterialButton
import com.velvenia.pictroEdit.R
import app.framework.utils.Event

class EditorHomeBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : HomeButtonsBinding(component, view, os[3] as MaterialButton, os[2] as CardView, os[1] as AppCompatButton),
    ItemClickHandler {

    // 1: viewModel.visible changed, 2: viewModel changed, 4: initial bind (listeners)
    var dirtyFlags: Long = -1
    val firstListener: ClickPositionListener
    val secondListener: ClickPositionListener
    val thirdListener: ClickPositionListener

    /**
     * mapBindings fills 6 slots: 0 to 3 hold the root, the open button, the card and the edit
     * button, and sViewsWithIds places ivBanner and tvEditPhoto into slots 4 and 5.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds)
    )

    init {
        editButton.tag = null
        editCard.tag = null
        (os[0] as ConstraintLayout).tag = null
        openButton.tag = null
        view.setTag(R.id.dataBinding, this)
        // Positions: 2 for the card, 3 for the edit button and 1 for the open button, matching the
        // wiring in executeBindings.
        firstListener = ClickPositionListener(this, 2)
        secondListener = ClickPositionListener(this, 3)
        thirdListener = ClickPositionListener(this, 1)
        invalidateAll()
    }

    override fun onItemClick(position: Int) {
        when (position) {
            1 -> {
                val editorHomeViewModel = viewModel
                if (editorHomeViewModel != null &&
                    editorHomeViewModel.processing.value?.content != true
                ) {
                    // postValue delivers later on the main thread, whereas the dialog branches use
                    // setValue, which delivers at once and must be called on the main thread.
                    editorHomeViewModel.mutableAction.postValue(Event(Unit))
                }
            }
            2 -> {
                val editorHomeViewModel = viewModel
                if (editorHomeViewModel != null) {
                    editorHomeViewModel.mutableDialog.setValue(Event(Unit))
                }
            }
            3 -> {
                val editorHomeViewModel = viewModel
                if (editorHomeViewModel != null) {
                    editorHomeViewModel.mutableDialog.setValue(Event(Unit))
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val editorHomeViewModel = viewModel
        val dirtyFlag7 = 0L
        var buttonsVisibility = 0
        // Mask 7 is bits 1, 2 and 4: the LiveData's value changed, the view model was replaced, or
        // this is the initial bind.
        if (dirtyFlags and 7L != 0L) {
            val visible = editorHomeViewModel?.visible
            // Registering under local id 0 moves observation to the current view model's LiveData,
            // or drops it when that is null. Its updates then reach onFieldChange with
            // localFieldId 0.
            updateLiveDataRegistration(0, visible)
            // safeUnbox turns a null value into false, so hasVisible is true when visible is null,
            // has no value, or holds false.
            val hasVisible = !ViewDataBinding.safeUnbox(visible?.value)
            if (dirtyFlag7 != dirtyFlags and 7L) {
                dirtyFlags = if (hasVisible) {
                    dirtyFlags or 0x10L
                } else {
                    dirtyFlags or 8
                }
            }
            // Trace: when visible holds true, hasVisible is false and the open button is set to
            // GONE; otherwise buttonsVisibility stays 0, which is View.VISIBLE.
            if (!hasVisible) {
                buttonsVisibility = View.GONE
            }
        }
        // Listeners are attached only on the initial bind, because bit 4 is set only by
        // invalidateAll.
        if (dirtyFlags and 4L != 0L) {
            editButton.setOnClickListener(secondListener)
            editCard.setOnClickListener(firstListener)
            openButton.setOnClickListener(thirdListener)
        }
        if (dirtyFlags and 7L != 0L) {
            openButton.visibility = buttonsVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean =
        when (localFieldId) {
            0 -> {
                val liveData = observable as LiveData<*>?
                var changed = false
                // Only a change reported with fieldId 0 marks bit 1. Returning true lets the
                // binding schedule a rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1
                        changed = true
                    }
                }
                changed
            }
            else -> false
        }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var ret = true
        // Only id 44 is handled; any other id returns false.
        if (44 == variableId) {
            setViewModel(value as EditorHomeViewModel?)
        } else {
            ret = false
        }
        return ret
    }

    /**
     * Bit 2 makes the next pass register the visible LiveData of the new view model.
     */
    override fun setViewModel(viewModel: EditorHomeViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(44)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ivBanner, 4)
            sViewsWithIds.put(R.id.tvEditPhoto, 5)
        }
    }
}
