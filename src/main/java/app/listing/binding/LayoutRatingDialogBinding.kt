package app.listing.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.velvenia.pictroEdit.R

/** Binding of layout_rating_dialog: the views RateUsDialog reads, found by id; no variables. */
class LayoutRatingDialogBinding(component: DataBindingComponent?, root: View) : ToolItemBindingBase(
    component, root, root.findViewById(R.id.emojiImage), root.findViewById(R.id.ratingText),
    root.findViewById(R.id.ratingBar), root.findViewById(R.id.submitButton)
) {
    init {
        root.tag = null
        setRootTag(root)
    }

    override fun executeBindings() {}
    override fun hasPendingBindings() = false
    override fun invalidateAll() {}
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
