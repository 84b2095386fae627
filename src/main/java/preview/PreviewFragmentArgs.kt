/*
 * Navigation arguments for the preview screen: a configuration and a photo, both required.
 * fromBundle reads them back from a Bundle and throws rather than return partial arguments.
 */
package preview

import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.data.models.PhotoBO
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PreviewFragmentArgs(

  val configs: CustomConfig,

  val photo: PhotoBO

) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PreviewFragmentArgs {
      // The class loader is set first so the stored Parcelable or Serializable values can be
      // unpacked.
      bundle.classLoader = PreviewFragmentArgs::class.java.getClassLoader()
      val __configs: CustomConfig?
      if (bundle.containsKey("configs")) {
        // A Bundle can hold these only as Parcelable or Serializable; any other type throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(CustomConfig::class.java) || Serializable::class.java.isAssignableFrom(
            CustomConfig::class.java
          )
        ) {
          // A key that is present but holds null is rejected just like a missing key, only with a
          // different message.
          __configs = bundle["configs"] as CustomConfig?
          if (__configs == null) throw IllegalArgumentException("Argument \"configs\" is marked as non-null but was passed a null value.")
        } else throw UnsupportedOperationException(CustomConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      } else throw IllegalArgumentException("Required argument \"configs\" is missing and does not have an android:defaultValue")
      // The photo goes through the same three checks as configs.
      val __photo: PhotoBO?
      if (bundle.containsKey("photo")) {
        if (Parcelable::class.java.isAssignableFrom(PhotoBO::class.java) || Serializable::class.java.isAssignableFrom(
            PhotoBO::class.java
          )
        ) {
          __photo = bundle["photo"] as PhotoBO?
          if (__photo == null) throw IllegalArgumentException("Argument \"photo\" is marked as non-null but was passed a null value.")
        } else throw UnsupportedOperationException(PhotoBO::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      } else throw IllegalArgumentException("Required argument \"photo\" is missing and does not have an android:defaultValue")
      // configs is checked before photo, so a bundle missing both reports configs.
      return PreviewFragmentArgs(__configs, __photo)
    }
  }
}
