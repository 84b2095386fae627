/*
 * Binds a FontItem to one text view: it shows the item's sample text in the item's typeface and
 * colours the text blue when the item is selected and white otherwise. Changes are recorded as
 * dirty bits under the binding's lock, and requestRebind schedules an executeBindings pass that
 * applies them.
 */
package app.databinding5

import android.view.View
import androidx.databinding.ViewDataBinding
import com.velvenia.pictroEdit.R
import font.picker.FontItem

class ColorItemBinding(bindingComponent: androidx.databinding.DataBindingComponent?, view: View) : FontOptionBinding(
    bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 1, null,
        null)[0] as androidx.appcompat.widget.AppCompatTextView
) {
  /**
   * Bit 0x1 marks a new option and 0x2 a full invalidation; -1 sets every bit, so the first pass
   * always binds.
   */
  @JvmField
  var mDirtyFlags: Long = -1

  init {
    this.label.setTag(null)
    view.setTag(R.id.dataBinding, this)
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
      mDirtyFlags = 2
    }
    requestRebind()
  }

  override fun onFieldChange(
    localFieldId: Int,
    observable: Any?,
    fieldId: Int
  ): Boolean {
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
      23 ->
        setOption(variable as font.picker.FontItem?)
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  public override fun setOption(option: font.picker.FontItem?) {
    this.option = option
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x00000001L
    }
    notifyPropertyChanged(23)
    requestRebind()
  }

  protected override fun executeBindings() {
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
        val option: FontItem? = this.option
    // Either bit triggers a full update; for example, flags 1 after setOption give 1 and 3 = 1. A
    // null option leaves the label's typeface, text and colour as they were.
    if ((dirtyFlags and 0x00000003L) != 0L) {

        if (option != null) {
            this.label.setTypeface(option.typeface)
            this.label.setText(option.sampleText)
        }
        if (option != null) {
            if (option.isSelected) {
                this.label.setTextColor(this.label.getResources().getColor(R.color.primary_blue, null))
            } else {
                this.label.setTextColor(this.label.getResources().getColor(R.color.white, null))
            }
        }
    }
  }
}
