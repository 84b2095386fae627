/*
 * Binds one FeatureItem effect tile: a lock image, a thumbnail with a selection overlay, a label,
 * a background chosen by item type, and a progress bar while the item loads. A click on the root
 * layout goes through an IndexedClickListener to onIndexClick, which passes the current item to
 * the selection listener. Dirty bits: 1 when the item (variable 23) is set, 2 when the listener
 * (variable 39) is set, 4 for a full invalidation.
 */
package app.listing.binding

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.editor.items.SelectionAdapter
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.filter.metadata.LockableMetadata
import app.ui.bindings.AssetItemImageLoader
import app.ui.click2.IndexedClickListener
import com.velvenia.pictroEdit.R
import kotlinx.coroutines.launch

class ItemEffectBinding private constructor(
  bindingComponent: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) :
  ImageProgressBinding(bindingComponent, view, bindings[3] as AppCompatImageView, bindings[1] as AppCompatImageView, bindings[4] as ProgressBar),
  IndexedClickListener.ClickHandler {

  var mDirtyFlags: Long = -1

  val clickListener: IndexedClickListener?
  val rootLayout: FrameLayout
  val labelText: AppCompatTextView

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  /**
   * Reads mListener and mItem at click time, so a listener set later works without a rebind.
   */
  override fun onIndexClick(index: Int) {
    mListener?.onItemSelected(mItem)
  }

  /**
   * Bit 2 falls outside both masks in executeBindings. For example, flags of 2 give 2 and 5 = 0
   * and 2 and 4 = 0, so no view changes; only the stored listener matters.
   */
  fun setListener(listener: SelectionAdapter.SelectionListener?) {
    this.mListener = listener
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 2
    }
    notifyPropertyChanged(39)
    requestRebind()
  }

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4
    }
    requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun setVariable(variableId: Int, value: Any?): Boolean {
    when (variableId) {
      23 -> {
        mItem = value as FeatureItem?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(23)
        requestRebind()
        return true
      }
      39 -> {
        setListener(value as SelectionAdapter.SelectionListener?)
        return true
      }
      else -> return false
    }
  }

  public override fun executeBindings() {
    val dirtyFlags = synchronized(this) {
      val pending = mDirtyFlags
      mDirtyFlags = 0L
      pending
    }
    val currentItem = mItem
    var progressVisibility = 0
    var label: String? = null
    var itemType: EffectItemType? = null
    var effect: FeatureEffect? = null
    // Mask 5 covers a new item (1) and a full invalidation (4).
    if ((dirtyFlags and 5L) != 0L) {
      val isLoading = currentItem?.isLoading ?: false
      itemType = currentItem?.type
      effect = currentItem?.effectElement
      progressVisibility = if (isLoading) View.VISIBLE else View.GONE
      label = effect?.label
    }

    if ((dirtyFlags and 5L) != 0L) {
      // Lock icon is shown only for locked metadata
      val metadata = effect!!.metadata
      leftImage.visibility =
        if (metadata is LockableMetadata && metadata.isLocked) View.VISIBLE else View.GONE

      val selectedItem = currentItem!!
      val type = selectedItem.type
      val selected = selectedItem.isSelected
      val drawable: Drawable?
      if (selected && type == EffectItemType.EndAsset) {
        val gradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
          intArrayOf(rightImage.resources.getColor(R.color.black_50opaque, null),
            rightImage.resources.getColor(R.color.black_50opaque, null)))
        drawable = gradient
        gradient.setShape(GradientDrawable.RECTANGLE)
        val radius = rightImage.resources
          .getDimensionPixelSize(R.dimen.item_none_radius)
          .toFloat()
        gradient.setCornerRadii(floatArrayOf(0.0f, 0.0f, radius, radius, radius, radius, 0.0f, 0.0f))
      } else {
        // A selected Asset gets a plain overlay of the same colour. Any other item gets null,
        // which also clears an overlay left by an earlier item on a recycled view.
        drawable = if (selected && type == EffectItemType.Asset)
          ColorDrawable(rightImage.resources.getColor(R.color.black_50opaque, null)) else null
      }
      rightImage.foreground = drawable

      // The image loads in the lifecycle scope of the view tree's owner. If the view has no owner
      // yet, no load starts.
      rightImage.findViewTreeLifecycleOwner()?.lifecycleScope
        ?.launch { AssetItemImageLoader(selectedItem, rightImage).load() }

      when (itemType!!) {
        EffectItemType.EndAsset -> rootLayout.background =
          ResourcesCompat.getDrawable(rootLayout.resources, R.drawable.bg_end, null)
        else -> rootLayout.setBackgroundColor(
          ResourcesCompat.getColor(rootLayout.resources, R.color.grey_level_3, null))
      }

      TextViewBindingAdapter.setText(labelText, label)
      // The label shows only for a selected item whose effect's parentTag is not "ratio".
      labelText.visibility =
        if (selectedItem.effectElement.parentTag == "ratio" || !selectedItem.isSelected) View.GONE else View.VISIBLE
      progressBar.visibility = progressVisibility
    }

    // The root's click listener is set only on a full invalidation, because it never changes.
    if ((dirtyFlags and 4L) != 0L) {
      rootLayout.setOnClickListener(clickListener)
    }
  }

  init {
    mDirtyFlags = -1L
    leftImage.setTag(null)
    rightImage.setTag(null)
    rootLayout = bindings[0] as FrameLayout
    rootLayout.setTag(null)
    labelText = bindings[2] as AppCompatTextView
    labelText.setTag(null)
    progressBar.setTag(null)
    view.setTag(R.id.dataBinding, this)
    clickListener = (IndexedClickListener(this, 1))
    invalidateAll()
  }

  constructor(bindingComponent: DataBindingComponent?, view: View) :
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null))
}
