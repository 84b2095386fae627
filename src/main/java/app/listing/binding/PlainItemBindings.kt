package app.listing.binding

import android.view.View
import androidx.databinding.ViewDataBinding
import com.velvenia.pictroEdit.R

/**
 * Bindings the framework mapper names and the tree lacks: layouts with no bound expressions, so
 * each binding only holds its root (the list adapters fill the views).
 */
open class PlainItemBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings(): Boolean = false
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}

class ItemNoneBoxBinding(bindingComponent: Any?, root: View) : PlainItemBinding(bindingComponent, root)
class ItemOptionBinding(bindingComponent: Any?, root: View) : PlainItemBinding(bindingComponent, root)
class ItemOvalOptionBinding(bindingComponent: Any?, root: View) : PlainItemBinding(bindingComponent, root)
class ItemPhotoBoxBinding(bindingComponent: Any?, root: View) : PlainItemBinding(bindingComponent, root)
class LayoutRewardedAdDialogBinding(bindingComponent: Any?, root: View) : PlainItemBinding(bindingComponent, root)

/** layout_rating_dialog, the rate-us dialog's views. */
class LayoutRatingDialogBinding(bindingComponent: Any?, root: View) : ToolItemBindingBase(
    bindingComponent, root, root.findViewById(R.id.emojiImage), root.findViewById(R.id.ratingText),
    root.findViewById(R.id.ratingBar), root.findViewById(R.id.submitButton),
) {
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings(): Boolean = false
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
