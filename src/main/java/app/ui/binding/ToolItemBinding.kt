/*
 * Binds an AIFeature item to a tool tile: a title, a subtitle, an icon, a badge, and a label whose
 * text colour is the feature's tint. A tap on the root container reaches onItemClick through
 * ClickPositionListener and passes the item's feature value to the onTextSelected callback.
 * Setters mark dirty bits under a lock and request a rebind. executeBindings takes and clears the
 * bits, refreshes views only when the feature changed or on the initial bind, and attaches the
 * click listener only on the initial bind.
 */
package app.ui.binding

import app.binding.loadImage
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.click.ClickPositionListener
import app.click.ClickPositionListener.ItemClickHandler
import com.velvenia.pictroEdit.R
import features.FeatureItem
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter

class ToolItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : TextImageBinding(
    component,
    view,
    os[1] as ImageView,
    os[2] as ImageView,
    os[4] as TextView,
    os[5] as TextView,
    os[3] as TextView
), ItemClickHandler {

    // 1: featureItem changed, 2: onTextSelected changed, 4: initial bind (listeners)
    var dirtyFlags: Long = -1
    val container: ConstraintLayout
    val clickListener: ClickPositionListener

    /**
     * mapBindings finds 6 tagged views. Slot 0 is the root, and slots 1 to 5 go to the superclass
     * in the order 1, 2, 4, 5, 3, so array order differs from parameter order.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 6, null, null)
    )

    init {
        badgeView.tag = null
        iconView.tag = null
        container = os[0] as ConstraintLayout
        container.tag = null
        subtitleView.tag = null
        labelView.tag = null
        titleView.tag = null
        view.setTag(R.id.dataBinding, this)
        clickListener = ClickPositionListener(this, 1)
        invalidateAll()
    }

    override fun onItemClick(position: Int) {
        // Both values are read at tap time, so a callback set after binding works without a view
        // refresh, and a tap does nothing if either is null.
        val feature = featureItem
        val callback = onTextSelected
        if (callback != null && feature != null) {
            callback.invoke(feature.feature)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val feature = featureItem
        // Mask 5 is bits 1 and 4: the feature changed or this is the initial bind. A new callback
        // alone, bit 2, updates no views.
        val dirtyFlags5 = dirtyFlags and 5L
        val showBadge: Boolean
        val title: String?
        val subtitle: String?
        val icon: Int
        val tint: Int
        if (dirtyFlags5 != 0L && feature != null) {
            showBadge = feature.showBadge
            title = feature.title
            subtitle = feature.subtitle
            icon = feature.icon
            tint = feature.tint
        } else {
            title = null
            subtitle = null
            tint = 0
            showBadge = false
            icon = 0
        }
        if (dirtyFlags5 != 0L) {
            // showBadge false gives GONE, so the badge takes no layout space; true gives VISIBLE.
            badgeView.visibility = if (!showBadge) View.GONE else View.VISIBLE
            loadImage(iconView, icon, null)
            TextBindingAdapter.setText(subtitleView, subtitle)
            // Only the label's colour is bound here; its text is not set by this binding.
            labelView.setTextColor(tint)
            TextBindingAdapter.setText(titleView, title)
        }
        // Bit 4 comes only from invalidateAll, so the container's listener is attached once.
        if (dirtyFlags and 4L != 0L) {
            container.setOnClickListener(clickListener)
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

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean =
        when (variableId) {
            // Returns true only for ids 23 and 39; any other id returns false.
            23 -> { setFeatureItem(value as FeatureItem.AIFeature?);  true }
            39 -> { setOnTextSelected(value as ((String) -> Unit)?); true }
            else -> false
        }

    override fun setFeatureItem(featureItem: FeatureItem.AIFeature?) {
        this.featureItem = featureItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    override fun setOnTextSelected(onTextSelected: ((String) -> Unit)?) {
        this.onTextSelected = onTextSelected
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(39)
        requestRebind()
    }
}
