/*
 * Card data holds string resource ids, a raw tag color int and the two compared bitmaps.
 */
package compare.carousel

import android.graphics.Bitmap
import androidx.annotation.StringRes

data class CarouselUIItem(
    @StringRes
    val title: Int,
    @StringRes
    val tag: Int,
    val tagColor: Int,
    @StringRes
    val description: Int,
    val beforeImage: Bitmap,
    val afterImage: Bitmap
)
