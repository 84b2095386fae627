package app.framework.utils

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.velvenia.pictroEdit.R

object ProgressIndicatorFactory {

    fun create(context: Context): CircularProgressDrawable {

        val drawable = CircularProgressDrawable(context)
        val color = ResourcesCompat.getColor(context.resources, R.color.primary_blue, null)

        drawable.setColorSchemeColors(color)
        drawable.strokeWidth = 5f
        drawable.centerRadius = 30f

        drawable.start()
        return drawable
    }
}
