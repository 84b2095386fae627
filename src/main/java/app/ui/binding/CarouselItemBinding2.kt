/*
 * Binds a carousel card: the call-to-action button text and visibility, title, tagline, the main
 * asset loaded by Glide and a second image loaded through SharedHelpers. A button click calls the
 * listener's onItemSelected. Setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, then refreshes only what they select.
 */
package app.ui.binding

import ai.prinolix.photoeditor.home.helpers.carousel.UICarouselItem
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.click.ClickPositionListener
import app.carousel.CarouselAdapter
import carouselhelpers.SharedHelpers
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.android.material.button.MaterialButton
import com.velvenia.pictroEdit.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.secrets.Secrets
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import app.framework.utils.ProgressIndicatorFactory

class CarouselItemBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
): CarouselItemBinding(
    bindingComponent, root, bindings[5] as MaterialButton, bindings[4] as AppCompatImageView, bindings[1] as AppCompatTextView, bindings[2] as AppCompatTextView, bindings[3] as AppCompatImageView, bindings[0] as ConstraintLayout), ClickPositionListener.ItemClickHandler {
    /**
     * Bit 1 is listener, bit 2 is item and bit 4 is full invalidate. Starting at -1 sets them all.
     */
    private var mDirtyFlags: Long = -1L
    private val mCallback: ClickPositionListener

    /**
     * Ignores the position argument and reads the listener at click time. With a null listener the
     * click is a no-op.
     */
    override fun onItemClick(i: Int) {
        val listener: CarouselAdapter.CarouselItemListener? = listener
        listener?.onItemSelected()
    }

    /**
     * Maps seven view slots. sViewsWithIds places the carouselItem view at index 6, which the
     * superclass constructor does not take.
     */
    constructor(
        component: DataBindingComponent?,
        view: View,
    ): this(component, view, mapBindings(component, view, 7, null, sViewsWithIds))

    init {
        actionButton.setTag(null)
        imageView.setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        closeIcon.setTag(null)
        rootLayout.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback = ClickPositionListener(this, 1)
        invalidateAll()
    }


    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun executeBindings() {
        var textContent: String?
        var dirtyFlags: Long
        // Reads and clears the bits under the lock, so bits set during this pass wait for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var name: String? = null
        var assetType = 0
        var cta: String? = null
        val item = item
        // Mask 6 selects item changes and full invalidate. A change to only the listener (flags 1)
        // refreshes nothing here.
        val dirtyFlags2 = dirtyFlags and 6L
        if (dirtyFlags2 != 0L) {
            if (item != null) {
                // read item.tagline
                textContent = item.tagLine
                // read item.cta
                cta = item.cta
                // read item.name
                name = item.name
            } else {
                name = null
                textContent = null
            }
            // Only null counts as absent. An empty cta string still makes the button VISIBLE,
            // while a null cta hides it with GONE.
            val ctaIsNotEmpty = cta != null
            if (dirtyFlags2 != 0L) {
                dirtyFlags = if (ctaIsNotEmpty) {
                    dirtyFlags or 16L
                } else {
                    dirtyFlags or 8L
                }
            }
            val visibility = if (ctaIsNotEmpty) View.VISIBLE else View.GONE
            assetType = visibility
        } else {
            textContent = null
        }
        if (dirtyFlags and 6L != 0L) {
            TextBindingAdapter.setText(actionButton, cta)
            actionButton.visibility = assetType
            val assetUrl = item?.asset
            // A null item still produces a string here, but the when below then matches no branch,
            // so no load starts.
            val baseUrl = Secrets.secret48 + "/" + assetUrl
            val targetImage = imageView
            // Ordinal 1 loads a still image and 2 loads an animated GIF. Any other ordinal, or a
            // null asset type, leaves imageView showing what it had before. Both loads show a
            // progress placeholder, cache original and transformed data on disk, and run at high
            // priority.
            when (item?.assetType?.ordinal) {
                1 -> {
                    Glide.with(targetImage.context)
                        .load(baseUrl)
                        .placeholder(ProgressIndicatorFactory.create(targetImage.context))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .into(targetImage)
                }
                2 -> {
                    Glide.with(targetImage.context)
                        .asGif()
                        .load(baseUrl)
                        .placeholder(ProgressIndicatorFactory.create(targetImage.context))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .into(targetImage)
                }
                else -> {

                }
            }

            TextBindingAdapter.setText(titleView, name)
            TextBindingAdapter.setText(subtitleView, textContent)
            // The close icon only loads when an item is present; otherwise it keeps its previous
            // image.
            if (item != null) SharedHelpers.loadCarouselImage(closeIcon, item)
        }
        // Bit 4 comes only from invalidateAll, including the call in init, so the button listener
        // is attached on those passes.
        if (((dirtyFlags and 4L) != 0L)) {
            actionButton.setOnClickListener(mCallback)
        }
    }

    /**
     * Id 39 is handled inline, the same way a setter would: store, mark bit 1, notify, rebind.
     * Unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            39 -> {
                listener = variable as CarouselAdapter.CarouselItemListener?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                notifyPropertyChanged(39)
                requestRebind()
            }
            6 -> setItem(variable as UICarouselItem?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * ORs in bit 2, so other pending bits survive until executeBindings clears them.
     */
    override fun setItem(item: UICarouselItem?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(6)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.carouselItem, 6)
        }
    }
}
