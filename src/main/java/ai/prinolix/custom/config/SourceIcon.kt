package ai.prinolix.custom.config

import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import androidx.annotation.DrawableRes
import com.velvenia.pictroEdit.R

/** The logo of a custom image source, shown in its search bar. */
@DrawableRes
fun sourceIcon(source: CustomSourceType): Int = when (source) {
    CustomSourceType.Google -> R.drawable.ic_source_google
    CustomSourceType.Pixabay -> R.drawable.ic_source_pixabay
    CustomSourceType.Unsplash -> R.drawable.ic_source_unsplash
    CustomSourceType.Gallery -> android.R.drawable.ic_menu_gallery
}
