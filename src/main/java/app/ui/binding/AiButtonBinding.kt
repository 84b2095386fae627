/*
 * Binds a SlideItem to a button and an image: the item's title becomes the button text, its image
 * is loaded into the image view, and a tint, when present, colours an appended superscript " AI"
 * tag. Setters store the item or callback, OR a bit into dirtyFlags under a lock and request a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views they
 * cover. Taps on either view arrive through ClickPositionListener as a position, and onItemClick
 * routes them to the click callback with the item's feature.
 */
package app.ui.binding

import app.binding.loadImage
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.SuperscriptSpan
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.click.ClickPositionListener
import app.click.ClickPositionListener.ItemClickHandler
import com.google.android.material.imageview.ShapeableImageView
import com.velvenia.pictroEdit.R
import app.feature.slider.SlideItem

class AiButtonBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ButtonBinding2(component, view, os[2] as AppCompatButton),
    ItemClickHandler {

    // 1: buttonItem changed, 2: clickCallback changed, 4: initial bind (listeners)
    var dirtyFlags: Long = -1
    val imageView: ShapeableImageView
    val clickListener: ClickPositionListener
    val secondClickListener: ClickPositionListener

    /**
     * mapBindings finds 3 tagged views in the inflated layout: slot 0 is the root
     * ConstraintLayout, slot 1 the image, and slot 2 the button passed to the superclass.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 3, null, null)
    )

    init {
        actionButton.tag = null
        (os[0] as ConstraintLayout).tag = null
        imageView = os[1] as ShapeableImageView
        imageView.tag = null
        view.setTag(R.id.dataBinding, this)
        // Position 2 marks taps on the button and position 1 taps on the image, and onItemClick
        // handles both positions the same way.
        clickListener = ClickPositionListener(this, 2)
        secondClickListener = ClickPositionListener(this, 1)
        // Sets the flags to 4, so the first executeBindings attaches listeners and, because 4 lies
        // in the content mask 5, also fills the text and image.
        invalidateAll()
    }

    /**
     * The callback and item are read at tap time, so a tap before either is set does nothing, and
     * a new callback needs no view refresh.
     */
    override fun onItemClick(position: Int) {
        when (position) {
            1 -> {
                val slideItem = buttonItem
                if (clickCallback != null && slideItem != null) {
                    clickCallback!!.invoke(slideItem.feature)
                }
            }
            2 -> {
                val slideItem = buttonItem
                if (clickCallback != null && slideItem != null) {
                    clickCallback!!.invoke(slideItem.feature)
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and clear under the lock, so a setter that runs during this pass leaves its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val slideItem = buttonItem
        val dirtyFlag5 = 0L
        var imageRes = 0
        var buttonText: String? = null
        var buttonTextColor: Int? = null
        // Mask 5 is bits 1 and 4: the item changed or this is the initial bind. Bit 2 alone, a new
        // callback, updates no views.
        if (dirtyFlags and 5L != 0L && slideItem != null) {
            buttonText = slideItem.title
            imageRes = slideItem.image
            buttonTextColor = slideItem.tint
        }
        if (dirtyFlags and 4L != 0L) {
            actionButton.setOnClickListener(clickListener)
            imageView.setOnClickListener(secondClickListener)
        }
        if (dirtyFlags and 5L != dirtyFlag5) {
            var text: CharSequence? = buttonText
            // With a colour, a small superscript " AI" tag in that colour is appended
            if (buttonTextColor != null) {
                // Example: title "Erase" gives "Erase AI", length 8, so the three spans cover
                // indices 5 to 8, the space and "AI"; the size span with true is measured in dp.
                val string = SpannableString(buttonText + " AI")
                string.setSpan(SuperscriptSpan(), string.length - 3, string.length, 33)
                string.setSpan(AbsoluteSizeSpan(8, true), string.length - 3, string.length, 33)
                string.setSpan(ForegroundColorSpan(buttonTextColor), string.length - 3, string.length, 33)
                text = string
            }
            // When the item is null, the button text is cleared and resource 0 is handed to
            // loadImage.
            actionButton.text = text
            loadImage(imageView, imageRes, null)
        }
    }

    /**
     * Also true before the first bind, since dirtyFlags starts at -1.
     */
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

    /**
     * Returns true only for the two ids this layout declares, so the caller can tell whether the
     * variable was applied.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean =
        when (variableId) {
            39 -> { setClickCallback(value as ((String) -> Unit)?); true }
            23 -> { setButtonItem(value as SlideItem?);              true }
            else -> false
        }

    override fun setButtonItem(buttonItem: SlideItem?) {
        this.buttonItem = buttonItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    override fun setClickCallback(clickCallback: ((String) -> Unit)?) {
        this.clickCallback = clickCallback
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(39)
        requestRebind()
    }
}
