package app.listing.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.velvenia.pictroEdit.R

/**
 * Binding base of layout_rating_dialog, the rate-us dialog: an emoji, its label, the star bar
 * (the platform RatingBar) and the submit button.
 */
abstract class ToolItemBindingBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val emojiImage: ImageView,
    @JvmField val ratingText: TextView,
    @JvmField val ratingBar: RatingBar,
    @JvmField val submitButton: Button,
) : ViewDataBinding(bindingComponent, root, 0) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ToolItemBindingBase =
            DataBindingUtil.inflate(inflater, R.layout.layout_rating_dialog, null, false)
    }
}
