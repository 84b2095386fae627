/*
 * Holds the backdrop screen's optional navigation argument and rebuilds it from a Bundle.
 * featureTag ends up null both when the key is absent and when the key maps to null, so callers
 * cannot tell those cases apart.
 */
package backdrop

import android.os.Bundle
import androidx.navigation.NavArgs

data class BackdropFeatureFragmentArgs(

    val featureTag: String? = null

): NavArgs {


    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle):BackdropFeatureFragmentArgs {

            bundle.classLoader = BackdropFeatureFragmentArgs::class.java.classLoader

            val featureTag: String? =
                if (bundle.containsKey("featureTag")) {
                    bundle.getString("featureTag")
                } else {
                    null
                }

            return BackdropFeatureFragmentArgs(
                featureTag
            )
        }


    }



}
