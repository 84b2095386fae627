/*
 * Keeps the shadow editor's switch, three icons and three seek bars in step with a
 * ShadowViewModel's shadow state, and feeds seek bar moves back into that state. setViewModel and
 * changes to the observed LiveData set dirty bits; executeBindings then pushes the state's enabled
 * flag, blur, x and y into the views, and installs the seek bar listeners only on a full
 * invalidation. Each seek bar's SelectionListenerWrapper carries a source id, and
 * onSelectionChanged uses that id to choose which field to update. Writes go to
 * mutableShadowState, while the views follow what shadowStateLive emits.
 */
package app.databinding5

import ui.BindingAdapters
import ai.prinolix.photoeditor.text.ui.editor.editortabs.shadow.ShadowViewModel
import ai.prinolix.photoeditor.text.ui.editor.editortabs.shadow.SilentSwitchCompat
import android.util.SparseIntArray
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.shadow.ShadowUIState
import clicks.SelectionListenerWrapper
import com.velvenia.pictroEdit.R

/**
 * bindings holds the nine views mapped from the layout: slot 0 is the root ConstraintLayout and
 * slot 8 is the view registered in sViewsWithIds, and the others are handed to the base class.
 */
class ShadowEditorBinding private constructor(
  bindingComponent: androidx.databinding.DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : ShadowBindingBase(bindingComponent, view, bindings[6] as AppCompatImageView,
    bindings[2] as AppCompatImageView, bindings[4] as AppCompatImageView, bindings[7] as AppCompatSeekBar,
    bindings[3] as AppCompatSeekBar, bindings[5] as AppCompatSeekBar, bindings[1] as SilentSwitchCompat),
    SelectionListenerWrapper.SelectionCallback {
  /**
   * Bit 0x1 means the shadow state LiveData changed, 0x2 means a new view model and 0x4 means full
   * invalidation; -1 sets all three, so the first pass also installs the listeners.
   */
  @JvmField
  var mDirtyFlags: Long = -1

  /**
   * Source id 3, attached to seekBarFirst, so its moves update blur.
   */
  @JvmField
  val mCallback1: SelectionListenerWrapper

  /**
   * Source id 1, attached to seekBarSecond, so its moves update x.
   */
  @JvmField
  val mCallback2: SelectionListenerWrapper

  /**
   * Source id 2, attached to seekBarThird, so its moves update y.
   */
  @JvmField
  val mCallback3: SelectionListenerWrapper

  constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: View) : this(bindingComponent, view,
      ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds))

  init {
    this.iconFirst.setTag(null)
    this.iconSecond.setTag(null)
    this.iconThird.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.seekBarFirst.setTag(null)
    this.seekBarSecond.setTag(null)
    this.seekBarThird.setTag(null)
    this.silentSwitch.setTag(null)
    view.setTag(R.id.dataBinding, this)
    // listeners
    mCallback1 = SelectionListenerWrapper(this, 3)
    mCallback2 = SelectionListenerWrapper(this, 1)
    mCallback3 = SelectionListenerWrapper(this, 2)
    invalidateAll()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4
    }
    requestRebind()
  }

  override fun onFieldChange(
    localFieldId: Int,
    observable: Any?,
    fieldId: Int
  ): Boolean {
    when (localFieldId) {
      0 -> {
        // Local field 0 is the LiveData registered in executeBindings; a change to it sets bit 0x1
        // and returns true, so the binding rebinds.
        return onChangeViewModelShadowState(observable as LiveData<ShadowUIState>, fieldId)
      }
    }
    return false
  }

  private fun onChangeViewModelShadowState(ViewModelShadowState: LiveData<ShadowUIState>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x00000001L
        }
        return true
      }
    }
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
      44 ->
        setViewModel(variable as ShadowViewModel?)
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  public override fun setViewModel(viewModel: ShadowViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x00000002L
    }
    notifyPropertyChanged(44)
    requestRebind()
  }

  protected override fun executeBindings() {
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var viewModelShadowStateBoolIsEnabledTrueViewChangeV0: Boolean = false
    var viewModelShadowStateGetYInt: Int = 0
    var viewModelShadowStateGetXInt: Int = 0
    var viewModelShadowStateGetBlurInt: Int = 0
    var viewModelShadowStateGetValue: ShadowUIState? = null
    val viewModel: ShadowViewModel? = this.viewModel
    var viewModelShadowState: LiveData<ShadowUIState>? = null
    if ((dirtyFlags and 0x00000007L) != 0L) {




                if (viewModel != null) {
                    // read viewModel.shadowState
                    viewModelShadowState = viewModel.shadowStateLive
                }
        // Registration is redone on every pass, so swapping the view model moves the observation
        // to the new LiveData, and a null LiveData stops the observation.
        updateLiveDataRegistration(0, viewModelShadowState)

                if (viewModelShadowState != null) {
                    // read viewModel.shadowState.getValue()
                    viewModelShadowStateGetValue = viewModelShadowState.value
                }


                // When the view model, its LiveData or its current value is null, the defaults
                // stand: every control is disabled, each progress is 0 and the switch is
                // unchecked.
                if (viewModelShadowStateGetValue != null) {
                    // read viewModel.shadowState.getValue().isEnabled
                    viewModelShadowStateBoolIsEnabledTrueViewChangeV0 = viewModelShadowStateGetValue.isEnabled
                    // read viewModel.shadowState.getValue().y
                    viewModelShadowStateGetYInt = viewModelShadowStateGetValue.y
                    // read viewModel.shadowState.getValue().x
                    viewModelShadowStateGetXInt = viewModelShadowStateGetValue.x
                    // read viewModel.shadowState.getValue().blur
                    viewModelShadowStateGetBlurInt = viewModelShadowStateGetValue.blur
                }

    }
    if ((dirtyFlags and 0x00000007L) != 0L) {

        this.iconFirst.isEnabled = viewModelShadowStateBoolIsEnabledTrueViewChangeV0
        this.iconSecond.isEnabled = viewModelShadowStateBoolIsEnabledTrueViewChangeV0
        this.iconThird.isEnabled = viewModelShadowStateBoolIsEnabledTrueViewChangeV0
        this.seekBarFirst.isEnabled = viewModelShadowStateBoolIsEnabledTrueViewChangeV0
        this.seekBarFirst.setProgress(viewModelShadowStateGetBlurInt)
        this.seekBarSecond.isEnabled = viewModelShadowStateBoolIsEnabledTrueViewChangeV0
        this.seekBarSecond.setProgress(viewModelShadowStateGetXInt)
        this.seekBarThird.isEnabled = viewModelShadowStateBoolIsEnabledTrueViewChangeV0
        this.seekBarThird.setProgress(viewModelShadowStateGetYInt)
        // set the switch without notifying its listener
        val viewChangeV0: CompoundButton.OnCheckedChangeListener? = this.silentSwitch.checkedChangeListener
        // Detaching the listener first keeps setChecked from firing it and writing the bound value
        // back as though the user had toggled the switch.
        this.silentSwitch.setOnCheckedChangeListener(null)
        this.silentSwitch.setChecked(viewModelShadowStateBoolIsEnabledTrueViewChangeV0)
        this.silentSwitch.setOnCheckedChangeListener(viewChangeV0)
    }
    // Only a full invalidation reinstalls the seek bar listeners; they are fixed callbacks, so a
    // new view model or new state needs no new listener.
    if ((dirtyFlags and 0x00000004L) != 0L) {

        BindingAdapters.setSeekBarListener(this.seekBarFirst, mCallback1)
        BindingAdapters.setSeekBarListener(this.seekBarSecond, mCallback2)
        BindingAdapters.setSeekBarListener(this.seekBarThird, mCallback3)
    }
  }
  // callback impls
  public override fun onSelectionChanged(sourceId: Int, selectedId: Int, isVisible: Boolean) {
    // localize variables for thread safety
        when (sourceId) {
            // Source 1 sets x from selectedId, and with no current value it starts from
            // ShadowUIState(true, 0, 0, 0). Nothing happens without a view model or when isVisible
            // is false.
            1 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    if (isVisible) {
                        // postValue sets the value later on the main thread, so value read right
                        // after this call still holds the old state.
                        viewModel.mutableShadowState.postValue(
                            viewModel.mutableShadowState.value
                                ?.withX(selectedId)
                                ?: ShadowUIState(true, 0, 0, 0).withX(selectedId)
                        )
                    }
                }
            }
            // Source 2 mirrors source 1 for y.
            2 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    if (isVisible) {
                        viewModel.mutableShadowState.postValue(
                            viewModel.mutableShadowState.value
                                ?.withY(selectedId)
                                ?: ShadowUIState(true, 0, 0, 0).withY(selectedId)
                        )
                    }
                }
            }
            3 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    if (isVisible) {
                        val viewModelShadowState = viewModel.mutableShadowState
                        val ViewModelShadowState = viewModelShadowState.value
                        viewModelShadowState.postValue(
                            ViewModelShadowState?.let {
                                // Blur is raised from 0 to 1: selectedId 0 posts blur 1, and
                                // selectedId 5 posts blur 5.
                                it.withBlur(if (selectedId == 0) 1 else selectedId)
                            } ?: ShadowUIState(true, 0, 0, 0).let {
                                it.withBlur(if (selectedId == 0) 1 else selectedId)
                            }
                        )
                    }
                }
            }
        }
  }
  /**
   * Maps R.id.labelShadow to slot 8 of the bindings array, so mapBindings keeps a reference to
   * that view even though no expression binds it.
   */
  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray?
    init {
        sViewsWithIds = SparseIntArray()
        sViewsWithIds.put(R.id.labelShadow, 8)
    }
  }
}
