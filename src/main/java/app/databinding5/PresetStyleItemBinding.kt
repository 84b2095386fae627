/*
 * Binds one preset style cell. The icon loads its asset image with Glide and gets a dark overlay
 * when selected. The label shows "St" plus the style id, and a badge appears for premium styles.
 * It uses the same flag scheme as the none entry: variable 39 sets the click listener (bit 1),
 * variable 24 the item (bit 2) and invalidateAll bit 4. executeBindings redraws on bit 2 or 4 and
 * attaches the click listener only on bit 4.
 */
package app.databinding5

import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.StylesListAdapter
import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.model.PresetStyle
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.framework.utils.ProgressIndicatorFactory
import app.secrets.Secrets
import com.bumptech.glide.load.engine.DiskCacheStrategy
import clicks.PositionClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.velvenia.pictroEdit.R

class PresetStyleItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    v: View,
    bindings: Array<Any?>
) :
    StylePresetItemBindingBase(
        v,
        bindings[2] as AppCompatImageView,
        bindings[1] as AppCompatImageView,
        bindings[3] as AppCompatTextView,
        bindingComponent
    ), PositionClickListener.PositionCallback {

    // region :: DataBinding Properties
    var mDirtyFlags: Long = -1
    // endregion

    // region :: Initializer
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null)
    )
    // endregion

    // region :: Listeners Binding
    val binding: ConstraintLayout
    val binding0: PositionClickListener?
    // endregion

    init {
        styleIcon.setTag(null)
        styleLabel.setTag(null)
        binding = bindings[0] as ConstraintLayout
        binding.setTag(null)
        styleBadge.setTag(null)
        v.setTag(R.id.dataBinding, this)
        // listeners
        binding0 = PositionClickListener(this, 1)
        invalidateAll()
    }

    // region :: DataBinding Management
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            39 -> {
                styleModel = variable as StylesListAdapter.OnStyleClickListener?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                notifyPropertyChanged(39)
                requestRebind()
            }
            24 -> setItem(variable as PresetStyle?)
            else -> return false
        }
        return true
    }

    fun setItem(presetStyle: PresetStyle?) {
        this.presetStyle = presetStyle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }
    // endregion

    // region :: Listeners Implementation
    override fun onPositionClick(p: Int) {
        val style = presetStyle
        if (style != null) styleModel?.onStyleClick(style)
    }
    // endregion

    // region :: DataBind Implementation
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val presetStyle: PresetStyle? = this.presetStyle
        var foreground: GradientDrawable? = null
        val stateStyleIdJavaLangStr: String? =
            if ((dirtyFlags and 6L) != 0L) "St" + (presetStyle?.id ?: 0) else null
        if ((dirtyFlags and 6L) != 0L) {
            val item = presetStyle!!
            // Darkened overlay on the selected style's image.
            if (item.isSelected && item.id != -1) {
                // Both gradient stops use one color, so the overlay is a flat tint whose corners
                // follow the bg_style_item_corner dimension.
                foreground = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        styleIcon.resources.getColor(R.color.black_50opaque, null),
                        styleIcon.resources.getColor(R.color.black_50opaque, null)
                    )
                )
                foreground.shape = GradientDrawable.RECTANGLE
                foreground.cornerRadius =
                    styleIcon.resources.getDimensionPixelSize(R.dimen.bg_style_item_corner).toFloat()
            }
            // Assigned on every pass, so a null here clears an overlay left from an earlier
            // selected bind.
            styleIcon.foreground = foreground

            // The image URL is the styles base URL, a slash, then the item's asset path.
            val url = Secrets.stylesBaseUrl + "/" + item.asset
            // A load starts on every item change or full rebind. A progress indicator fills the
            // icon until the image arrives, and Glide picks the disk cache strategy automatically.
            Glide.with(styleIcon.context).load(url)
                .placeholder(ProgressIndicatorFactory.create(styleIcon.context))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.HIGH)
                .into(styleIcon)

            styleLabel.text = stateStyleIdJavaLangStr
            // The label is visible only for a selected item whose id is not -1.
            if (item.id == -1) {
                styleLabel.visibility = View.GONE
            } else {
                styleLabel.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            }
            styleBadge.visibility = if (!item.isPremium) View.GONE else View.VISIBLE
        }
        if ((dirtyFlags and 4L) != 0L) {
            // Attached only on bit 4; clicks read presetStyle when they happen.
            binding.setOnClickListener(binding0)
        }
    }
    // endregion
}
