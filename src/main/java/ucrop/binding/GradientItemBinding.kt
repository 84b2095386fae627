/*
 * Data binding for a list item that shows an EvdaLinItem's effect thumbnail over a gradient
 * background. setVariable stores the item in state and sets dirty bit 0x1; invalidateAll, also run
 * from init, sets the flags to 0x2. Both then ask for a rebind. executeBindings takes and clears
 * the flags under the lock and redraws when either bit is set.
 */
package ucrop.binding

import ai.prinolix.photoeditor.domain.models.Gradient
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.velvenia.pictroEdit.R
import evdalin.EvdaLinEffect
import evdalin.EvdaLinItem
import app.framework.utils.ProgressIndicatorFactory

class GradientItemBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    _locals: Array<Any?>
) : ItemStateBinding(_root, _bindingComponent) {

    /**
     * Both views come from the array that mapBindings fills, with index 0 for the container and 1
     * for the image; the secondary constructor asks for two entries.
     */
    val container: FrameLayout = _locals[0] as FrameLayout
    val imageView: AppCompatImageView = _locals[1] as AppCompatImageView
    var mDirtyFlags: Long = -1L

    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(
        _bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, null)
    )

    init {
        container.setTag(null)
        imageView.setTag(null)
        _root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flag = mDirtyFlags
            mDirtyFlags = 0
            flag
        }
        val localState = state
        var effectItem: EvdaLinEffect? = null
        // Both checks use mask 0x3, so either a newly set item (0x1) or a full invalidation (0x2)
        // triggers a redraw. With no item, nothing changes and the views keep their last content.
        if (localState != null && dirtyFlags and 0x3L != 0L) effectItem = localState.effectElement
        if (localState != null && dirtyFlags and 0x3L != 0L) {
            // gradient background with rounded start corners
            val gradient: Gradient? = effectItem!!.color
            // Without a gradient the container background is cleared, so a reused view does not
            // keep the previous item's gradient.
            if (gradient != null) {
                // Colors are parsed from the gradient's start and end strings and run from
                // top-left to bottom-right. Color.parseColor throws IllegalArgumentException on
                // text it cannot read.
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(Color.parseColor(gradient.startColor), Color.parseColor(gradient.endColor))
                )
                drawable.setShape(GradientDrawable.RECTANGLE)
                val radius = container.resources.getDimensionPixelSize(R.dimen.item_start_radius).toFloat()
                // Radii go in x/y pairs clockwise from the top-left, so only the top-left and
                // bottom-left corners are rounded.
                drawable.setCornerRadii(floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius))
                container.background = drawable
            } else {
                container.background = null
            }
            Glide.with(imageView.context)
                .load(localState!!.effectElement.thumb)
                .placeholder(ProgressIndicatorFactory.create(imageView.context)).into(imageView)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any remaining bit counts as pending, including the 0x2 that init sets before the
            // first pass.
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when {
            23 == variableId -> {
                this.state = variable as EvdaLinItem?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(23)
                requestRebind()
                return true
            }
            else -> return false
        }
    }
}
