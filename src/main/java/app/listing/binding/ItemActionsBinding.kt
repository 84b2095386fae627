/*
 * Binds four buttons of a player-controls layout to a DrawEraseActions controller. executeBindings
 * reads a DrawEraseState from LiveData and sets each button's selection and visibility. Each
 * button click goes through an IndexedClickListener to onIndexClick, which calls the matching
 * controller action. Pending work is kept as bits in mDirtyFlags under the binding's lock: 1 when
 * the observed LiveData changes, 2 when a controller is set, 4 for a full invalidation.
 */
package app.listing.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import editor.drawerase.DrawEraseActions
import editor.drawerase.DrawEraseState
import app.ui.click2.IndexedClickListener
import com.velvenia.pictroEdit.R

/**
 * Binding for the draw/erase action buttons, driven by the controller's state.
 */
class ItemActionsBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) :
  PlayerControlsBinding(bindingComponent, view, bindings[1] as AppCompatImageButton, bindings[0] as LinearLayoutCompat, bindings[2] as AppCompatImageButton, bindings[3] as AppCompatImageButton, bindings[4] as AppCompatImageButton), IndexedClickListener.ClickHandler {
  var mDirtyFlags: Long = 0
  val action4Listener: IndexedClickListener
  val action2Listener: IndexedClickListener
  val action3Listener: IndexedClickListener
  val action1Listener: IndexedClickListener
  /**
   * Setting a controller marks bit 2, announces variable 11 and schedules a rebind, so the next
   * pass reads the new controller's state.
   */
  override fun setController(
    controller: DrawEraseActions?
  ) {
    this.mController = controller
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 2L
    }
    notifyPropertyChanged(11)
    requestRebind()
  }

  /**
   * The indices match the listeners made in init: 1 (prevButton) hides the tray, 2 (playButton)
   * clears the drawing, 3 (nextButton) resets, and 4 (closeButton) shows the tray. With a null
   * controller, clicks do nothing.
   */
  override fun onIndexClick(index: Int) {
    when (index) {
      1 -> {
        mController?.hideTray()
      }
      2 -> {
        mController?.clearDrawing()
      }
      3 -> {
        mController?.reset()
      }
      4 -> {
        mController?.showTray()
      }
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L
    }
    requestRebind()
  }

  /**
   * Only local field 0 is observed, which is the LiveData registered in executeBindings. A value
   * change there sets bit 1, so the next pass reads the state again.
   */
  override fun onFieldChange(
    localFieldId: Int,
    value: Any?,
    fieldId: Int
  ): Boolean {
    if (localFieldId != 0) {
      return false
    }
    value as LiveData<*>?
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 1L
      }
      return true
    }
    return false
  }

  override fun setVariable(
    variableId: Int,
    value: Any?
  ): Boolean {
    when (variableId) {
      11 -> {
        setController(value as DrawEraseActions?)
        return true
      }
      else -> return false
    }
  }

  /**
   * The flags are read and cleared under the lock before any view is touched. Changes that arrive
   * during the pass are kept for the next one.
   */
  public override fun executeBindings() {
    val dirtyFlags = synchronized(this) {
      val pending = mDirtyFlags
      mDirtyFlags = 0L
      pending
    }
    val currentController = mController
    var drawSelected = false
    var eraseSelected = false
    var buttonsVisibility = 0
    var closeVisibility = 0
    if ((dirtyFlags and 7L) != 0L) {
      val stateData = currentController?.lifecycleOwner as LiveData<DrawEraseState>?
      updateLiveDataRegistration(0, stateData)
      val state: DrawEraseState? = stateData?.value
      // Without a state, expanded stays false. For example, a null value hides the three action
      // buttons, leaves none selected and shows only closeButton.
      var expanded = false
      if (state != null) {
        drawSelected = state.drawSelected
        eraseSelected = state.eraseSelected
        expanded = state.trayVisible
      }
      closeVisibility = if (expanded) View.GONE else View.VISIBLE
      buttonsVisibility = if (expanded) View.VISIBLE else View.GONE
    }
    if ((dirtyFlags and 7L) != 0L) {
      prevButton.isSelected = drawSelected
      prevButton.visibility = buttonsVisibility
      playButton.isSelected = eraseSelected
      playButton.visibility = buttonsVisibility
      nextButton.visibility = buttonsVisibility
      closeButton.visibility = closeVisibility
    }
    // Listeners are attached only on a full invalidation, because they never change.
    if ((dirtyFlags and 4L) != 0L) {
      prevButton.setOnClickListener(this.action1Listener)
      playButton.setOnClickListener(this.action2Listener)
      nextButton.setOnClickListener(this.action3Listener)
      closeButton.setOnClickListener(this.action4Listener)
    }
  }

  init {
    mDirtyFlags = -1L
    prevButton.setTag(null)
    controlsLayout.setTag(null)
    playButton.setTag(null)
    nextButton.setTag(null)
    closeButton.setTag(null)
    view.setTag(R.id.dataBinding, this)
    action4Listener = IndexedClickListener(this, 4)
    action2Listener = IndexedClickListener(this, 2)
    action3Listener = IndexedClickListener(this, 3)
    action1Listener = IndexedClickListener(this, 1)
    invalidateAll()
  }

  constructor(bindingComponent: DataBindingComponent?, view: View) :
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null))
}
