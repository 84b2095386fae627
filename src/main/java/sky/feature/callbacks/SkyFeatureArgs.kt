package sky.feature.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the sky list screen (action_to_sky_feature): the tag of the list it shows, "sky" or "tone". */
data class SkyFeatureArgs(
    val featureTag: String? = null
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("featureTag", featureTag) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SkyFeatureArgs {
            bundle.classLoader = SkyFeatureArgs::class.java.classLoader
            return SkyFeatureArgs(if (bundle.containsKey("featureTag")) bundle.getString("featureTag") else null)
        }
    }
}
