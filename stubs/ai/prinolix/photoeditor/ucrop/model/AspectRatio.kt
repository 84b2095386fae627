// Stand-in for uCrop's AspectRatio (com.yalantis.ucrop.model.AspectRatio); uCrop is not served.
// A named crop ratio that can be passed in the crop screen's arguments.
package ai.prinolix.photoeditor.ucrop.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AspectRatio(
    val aspectRatioTitle: String?,
    val aspectRatioX: Float,
    val aspectRatioY: Float
) : Parcelable
