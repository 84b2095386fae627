/*
 * Holds the arguments the gallery fragment receives and rebuilds them from a Bundle. fromBundle
 * requires "configs" and rejects a missing or null value. It treats "categoryType" as optional and
 * uses a built-in default string when that key is absent.
 */
package app.google.nav

import ai.prinolix.custom.config.CustomConfig
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class GoogleGalleryFragmentArgs(
    val configs: CustomConfig,
    val categoryType: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoogleGalleryFragmentArgs {
            // Setting the class loader lets the Bundle unpack the app's own config class when the
            // value is read.
            bundle.setClassLoader(GoogleGalleryFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("configs")) {
                throw IllegalArgumentException("Required argument \"configs\" is missing and does not have an android:defaultValue")
            } else {
                // This check throws before any value is read if the config class is neither
                // Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(CustomConfig::class.java) && !Serializable::class.java.isAssignableFrom(
                        CustomConfig::class.java
                    )
                ) {
                    throw UnsupportedOperationException(CustomConfig::class.java.name + " must implement " +
                            "Parcelable or Serializable or must be an Enum.")
                } else {
                    val configs = bundle["configs"] as CustomConfig?
                    if (configs == null) {
                        throw IllegalArgumentException("Argument \"configs\" is marked as non-null but was passed a null value.")
                    }
                    var categoryType: String
                    // A present key holding null throws, while an absent key falls back to the
                    // default. Callers can omit categoryType but cannot pass it as null.
                    if(bundle.containsKey("categoryType")){
                        categoryType = bundle.getString("categoryType")
                            ?: throw IllegalArgumentException("Argument \"categoryType\" is marked as non-null but was passed a null value.")
                    }else{
                        categoryType = "https://cdn.example/android/features/backdrop/backdrop-elements-v2/solids/thumb_1.webp"
                    }
                    return GoogleGalleryFragmentArgs(configs, categoryType)

                }
            }
        }
    }
}
