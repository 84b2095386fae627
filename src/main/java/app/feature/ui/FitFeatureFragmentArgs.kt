/*
 * Navigation arguments that carry an optional feature tag, rebuilt from a Bundle by fromBundle.
 */
package app.feature.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class FitFeatureFragmentArgs(
    val featureTag: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FitFeatureFragmentArgs {
            // The class loader is set before any reads so the bundle can unparcel its values.
            bundle.classLoader = FitFeatureFragmentArgs::class.java.classLoader
            val __featureTag : String?
            if (bundle.containsKey("featureTag")) {
                 __featureTag = bundle.getString("featureTag")
            } else {
                __featureTag = null
            }
            return FitFeatureFragmentArgs(__featureTag)
        }
    }
}
