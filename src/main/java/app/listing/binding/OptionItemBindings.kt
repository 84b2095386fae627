/*
 * Hand-written data bindings for the option list items and for two dialogs. OptionItemBinding
 * keeps the item and listener that setVariable receives, marks itself dirty and requests a rebind.
 * executeBindings then copies the item's selection, name and thumbnail onto the views. Its four
 * subclasses differ only in how many slots mapBindings fills. The dialog bindings read their views
 * from slots that idMap assigns by view id, and bind nothing on rebind.
 */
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
    /**
     * getOrNull gives null for slots past the array's end. With 2 slots (the oval and photo-box
     * items) only the image can be found; with 1 (the none box) neither view can.
     */
    private val image = bindings.getOrNull(1) as ImageView?
    private val label = bindings.getOrNull(2) as TextView?
    private var item: FeatureItem? = null
    private var listener: SelectionAdapter.SelectionListener? = null
    /**
     * Starts true so that the first pending-bindings pass runs executeBindings.
     */
    private var dirty = true

    init {
        // The tags that mapBindings used to find these views are cleared once the views are held.
        image?.tag = null
        label?.tag = null
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this)
        // The item and listener are read when the click happens, so later setVariable calls take
        // effect; while either is null, the click does nothing.
        root.setOnClickListener { item?.let { listener?.onItemSelected(it) } }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            // Any other id returns false without invalidating, which tells the caller that this
            // binding has no such variable.
            23 -> item = value as FeatureItem?
            39 -> listener = value as SelectionAdapter.SelectionListener?
            else -> return false
        }
        invalidateAll()
        return true
    }

    override fun executeBindings() {
        // Cleared before the null check, so with no item the views keep what they showed and
        // nothing stays pending.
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

    /**
     * The super call registers no observable fields (count 0), so no field change can call for a
     * rebind.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false
}

class ItemOptionBinding(dataBindingComponent: DataBindingComponent?, root: View) :
    OptionItemBinding(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, null, null))

class ItemOvalOptionBinding(dataBindingComponent: DataBindingComponent?, root: View) :
    OptionItemBinding(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2, null, null))

class ItemPhotoBoxBinding(dataBindingComponent: DataBindingComponent?, root: View) :
    OptionItemBinding(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2, null, null))

class ItemNoneBoxBinding(dataBindingComponent: DataBindingComponent?, root: View) :
    OptionItemBinding(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 1, null, null))

/**
 * Maps each view id to its slot, counting from 1 because slot 0 is the root: idMap(a, b) puts a at
 * 1 and b at 2.
 */
private fun idMap(vararg ids: Int) = SparseIntArray().apply { ids.forEachIndexed { i, id -> put(id, i + 1) } }

/** The rate-us dialog (layout_rating_dialog): its views, no variables. */
class LayoutRatingDialogBinding private constructor(
    dataBindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ToolItemBindingBase(
    dataBindingComponent, root,
    bindings[1] as ImageView, bindings[2] as TextView, bindings[3] as RatingBar, bindings[4] as Button,
) {
    /**
     * Five slots: the root at 0 and the four ids at 1..4, in the order the primary constructor
     * casts them.
     */
    constructor(dataBindingComponent: DataBindingComponent?, root: View) : this(
        dataBindingComponent, root,
        mapBindings(dataBindingComponent, root, 5, null, idMap(R.id.emojiImage, R.id.ratingText, R.id.ratingBar, R.id.submitButton)),
    )

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun executeBindings() = Unit
    override fun hasPendingBindings(): Boolean = false
    override fun invalidateAll() = Unit
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false
}

/** The rewarded-ad offer dialog (layout_rewarded_ad_dialog): its two buttons, no variables. */
class LayoutRewardedAdDialogBinding private constructor(
    dataBindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ViewDataBinding(dataBindingComponent, root, 0) {
    @JvmField val btnWatchAd = bindings[1] as Button
    @JvmField val btnCancel = bindings[2] as Button

    constructor(dataBindingComponent: DataBindingComponent?, root: View) :
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, null, idMap(R.id.btnWatchAd, R.id.btnCancel)))

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun executeBindings() = Unit
    override fun hasPendingBindings(): Boolean = false
    override fun invalidateAll() = Unit
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false
}
