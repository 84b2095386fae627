package app.listing.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.editor.items.SelectionAdapter
import app.feature.effect.FeatureItem
import com.velvenia.pictroEdit.R
import thumbnail.ThumbnailBindingAdapter

/**
 * The framework's plain list items that have no generated class in the tree: an optional image
 * (binding_1) and label (binding_2) showing a feature item (variable 23), selected with it, and
 * a click on the root reporting it to the selection listener (variable 39).
 */
abstract class OptionItemBinding(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(bindingComponent, root, 0) {
    private val image = bindings.getOrNull(1) as ImageView?
    private val label = bindings.getOrNull(2) as TextView?
    private var item: FeatureItem? = null
    private var listener: SelectionAdapter.SelectionListener? = null
    private var dirty = true

    init {
        image?.tag = null
        label?.tag = null
        root.setTag(R.id.dataBinding, this)
        root.setOnClickListener { item?.let { listener?.onItemSelected(it) } }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            23 -> item = value as FeatureItem?
            39 -> listener = value as SelectionAdapter.SelectionListener?
            else -> return false
        }
        invalidateAll()
        return true
    }

    override fun executeBindings() {
        dirty = false
        val current = item ?: return
        root.isSelected = current.isSelected
        label?.text = current.effectElement.name
        image?.let { ThumbnailBindingAdapter.setFeatureThumbnail(it, current) }
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false
}

class ItemOptionBinding(c: DataBindingComponent?, v: View) : OptionItemBinding(c, v, mapBindings(c, v, 3, null, null))

class ItemOvalOptionBinding(c: DataBindingComponent?, v: View) : OptionItemBinding(c, v, mapBindings(c, v, 2, null, null))

class ItemPhotoBoxBinding(c: DataBindingComponent?, v: View) : OptionItemBinding(c, v, mapBindings(c, v, 2, null, null))

class ItemNoneBoxBinding(c: DataBindingComponent?, v: View) : OptionItemBinding(c, v, mapBindings(c, v, 1, null, null))

private fun idMap(vararg ids: Int) = SparseIntArray().apply { ids.forEachIndexed { i, id -> put(id, i + 1) } }

/** The rate-us dialog (layout_rating_dialog): its views, no variables. */
class LayoutRatingDialogBinding private constructor(c: DataBindingComponent?, v: View, b: Array<Any?>) :
    ToolItemBindingBase(c, v, b[1] as ImageView, b[2] as TextView, b[3] as RatingBar, b[4] as Button) {
    constructor(c: DataBindingComponent?, v: View) :
        this(c, v, mapBindings(c, v, 5, null, idMap(R.id.emojiImage, R.id.ratingText, R.id.ratingBar, R.id.submitButton)))

    init {
        v.setTag(R.id.dataBinding, this)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun executeBindings() = Unit
    override fun hasPendingBindings(): Boolean = false
    override fun invalidateAll() = Unit
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false
}

/** The rewarded-ad offer dialog (layout_rewarded_ad_dialog): its two buttons, no variables. */
class LayoutRewardedAdDialogBinding private constructor(c: DataBindingComponent?, v: View, b: Array<Any?>) :
    ViewDataBinding(c, v, 0) {
    @JvmField val btnWatchAd = b[1] as Button
    @JvmField val btnCancel = b[2] as Button

    constructor(c: DataBindingComponent?, v: View) :
        this(c, v, mapBindings(c, v, 3, null, idMap(R.id.btnWatchAd, R.id.btnCancel)))

    init {
        v.setTag(R.id.dataBinding, this)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun executeBindings() = Unit
    override fun hasPendingBindings(): Boolean = false
    override fun invalidateAll() = Unit
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false
}
