/*
 * Binds a FontCat to one text view: it shows the category's sample text in its typeface and gives
 * the view a template background while the category is selected, and a transparent one otherwise.
 * It uses the same dirty-bit scheme as ColorItemBinding: setOption and invalidateAll set bits
 * under the lock and request a rebind, and executeBindings takes and clears the bits before it
 * touches the view.
 */
package app.databinding5

import android.view.View
import androidx.databinding.ViewDataBinding
import com.velvenia.pictroEdit.R
import androidx.core.content.ContextCompat

class FontItemBinding(bindingComponent: androidx.databinding.DataBindingComponent?, view: View) : ColorOptionBinding(
    bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 1, null,
        null)[0] as androidx.appcompat.widget.AppCompatTextView
) {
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
      // Variable id 23 is the only id this binding accepts; any other id returns false, so the
      // caller knows the variable was not set.
      23 ->
        setOption(variable as font.picker.FontCat?)
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  public override fun setOption(option: font.picker.FontCat?) {
    this.option = option
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x00000001L
    }
    notifyPropertyChanged(23)
    requestRebind()
  }

  protected override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
        val option = this.option
    if ((dirtyFlags and 0x00000003L) != 0L) {

        if (option != null) {
            this.label.setTypeface(option.typeface)
            this.label.setText(option.sampleText)
        }
        // Unlike the typeface and text, the background is reset even for a null option, because
        // the else branch also covers null.
        if (option != null && option.isSelected) {
            this.label.setBackground(
                ContextCompat.getDrawable(
                    this.label.getContext(),
                    R.drawable.bg_template_item
                )
            )
        } else {
            this.label.setBackground(
                ContextCompat.getDrawable(
                    this.label.getContext(),
                    android.R.color.transparent
                )
            )
        }
    }
  }
}
