package app.framework.utils

import android.content.Context
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * Builds the spinning drawable that image loads show as their placeholder.
 */
object ProgressIndicatorFactory {
    @JvmStatic
    fun create(context: Context): CircularProgressDrawable =
        CircularProgressDrawable(context).apply {
            strokeWidth = 5f
            centerRadius = 30f
            start()
        }
}
