/*
 * Rebuilds the category fragment's arguments from a Bundle. It requires a CustomConfig under the
 * "configs" key, and that value must not be null.
 */
package app.categories

import ai.prinolix.custom.config.CustomConfig
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Safe args class for the nav-graph arguments of the category fragment.
 * See [NavArgs]
 */
data class CategoryFragmentArgs(
  @JvmField
  val configs: CustomConfig
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CategoryFragmentArgs {
      // The class loader is set before reading, so that unparcelling the stored CustomConfig uses
      // this app's class loader.
      bundle.classLoader = CategoryFragmentArgs::class.java.classLoader
      val __configs : CustomConfig?
      if (bundle.containsKey("configs")) {
        // Either interface is accepted, because the value is read back with the generic get and a
        // cast, however it was stored.
        if (Parcelable::class.java.isAssignableFrom(CustomConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(CustomConfig::class.java)) {
          __configs = bundle.get("configs") as CustomConfig?
        } else {
          throw UnsupportedOperationException(CustomConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null value and a missing key both throw IllegalArgumentException, so the returned args
        // always hold a config.
        if (__configs == null) {
          throw IllegalArgumentException("Argument \"configs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"configs\" is missing and does not have an android:defaultValue")
      }
      return CategoryFragmentArgs(__configs)
    }
  }
}
