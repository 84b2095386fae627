package colors

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colour resources looked up for views that draw or tint themselves. */
object ColorsHolder {

    /** Touched by AspectRatioTextView so the holder is loaded before it resolves a colour. */
    @JvmField val LOCK = Any()

    object ColorResolver {
        @JvmStatic fun resolve(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
    }

    /** The colour as a state list, as tints take it. */
    fun getColor(context: Context, @ColorRes id: Int): ColorStateList =
        ColorStateList.valueOf(ContextCompat.getColor(context, id))
}
