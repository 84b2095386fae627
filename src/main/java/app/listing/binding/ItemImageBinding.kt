/*
 * Binds a FeatureItem whose effect metadata is PhotoLabelMetadata. The root gets a gradient
 * background from the effect, and the image view loads the metadata's image with Glide. Dirty bit
 * 1 marks a new item (variable 23) and bit 2 a full invalidation; either one runs the whole pass.
 */
package app.listing.binding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.feature.effect.FeatureItem
import app.filter.metadata.PhotoLabelMetadata
import app.framework.utils.ProgressIndicatorFactory
import app.ui.bindings.GradientBackground
import com.bumptech.glide.Glide
import com.velvenia.pictroEdit.R

class ItemImageBinding private constructor(
  bindingComponent: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : FontItemBindingBase(view, bindingComponent) {

  var dirtyFlags: Long = -1L
  val rootLayout: FrameLayout
  val imageView: AppCompatImageView

  public override fun executeBindings() {
    val flags = synchronized(this) {
      val pending = dirtyFlags
      dirtyFlags = 0L
      pending
    }
    val currentItem = item
    // Mask 3 covers both bits, so a full invalidation reloads the image just as setting an item
    // does.
    val itemFlags = flags and 3L
    val effect = if (itemFlags != 0L && currentItem != null) currentItem.effectElement else null

    if (itemFlags != 0L) {
      GradientBackground.setGradientBackground(rootLayout, effect!!)
      val loadedItem = currentItem!!
      // Glide ties the request to the image view's context. RESOURCE caches the decoded,
      // transformed result on disk, and the progress indicator shows until the image arrives.
      val requestManager = Glide.with(imageView.context)
      requestManager
        .load((loadedItem.effectElement.metadata as PhotoLabelMetadata).image)
        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
        .placeholder(ProgressIndicatorFactory.create(imageView.context))
        .into(imageView)
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2L
    }
    requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
    return false
  }

  /**
   * Only variable 23 is handled; any other id is left unhandled and returns false.
   */
  override fun setVariable(variableId: Int, value: Any?): Boolean {
    var handled: Boolean
    if (23 == variableId) {
      item = value as FeatureItem?
      synchronized (this){ dirtyFlags = dirtyFlags or 1L; };
      notifyPropertyChanged(23);
      requestRebind();
      handled = true;
    } else {
      handled = false;
    }

    return handled;
  }

  init {
    rootLayout = bindings[0] as FrameLayout
    rootLayout.setTag(null)
    imageView = bindings[1] as AppCompatImageView
    imageView.setTag(null)
    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  constructor(bindingComponent: DataBindingComponent?, view: View) :
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null))
}
