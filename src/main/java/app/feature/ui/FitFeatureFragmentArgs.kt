package app.feature.ui

import android.os.Bundle
import bf.f_2

data class FitFeatureFragmentArgs(
    val featureTag: String? = null
) : f_2 {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FitFeatureFragmentArgs {
            // The class loader is set before any value is read from the bundle.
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
