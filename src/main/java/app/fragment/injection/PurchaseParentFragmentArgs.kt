/*
 * Holds the navigation arguments for the purchase screen: a required origin string and an optional
 * PurchaseSaveArguments. toBundle writes them under the keys "origin" and "saveArguments", and
 * fromBundle reads the same keys back. The key strings in the two methods must therefore stay in
 * step.
 */
package app.fragment.injection

import ai.prinolix.photoeditor.framework.PurchaseSaveArguments
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PurchaseParentFragmentArgs(
  val origin: String,
  val saveArguments: PurchaseSaveArguments? = null) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("origin", this.origin)
    result.putParcelable("saveArguments", this.saveArguments)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PurchaseParentFragmentArgs {

      // Setting the class loader first lets the bundle unmarshal the PurchaseSaveArguments value
      // that is read below.
      bundle.classLoader = PurchaseParentFragmentArgs::class.java.classLoader

      val origin: String? = when {
        bundle.containsKey("origin") -> {
          bundle.getString("origin")
        } else -> {
          throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
        }
      }
      // A missing key and a stored null both end in IllegalArgumentException, so origin is never
      // null after this check.
      if (origin == null) throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")

      val saveArguments: PurchaseSaveArguments? = when {
        bundle.containsKey("saveArguments") -> {
          if (Parcelable::class.java.isAssignableFrom(PurchaseSaveArguments::class.java) || Serializable::class.java.isAssignableFrom(
              PurchaseSaveArguments::class.java))
          bundle.get("saveArguments") as PurchaseSaveArguments?
          else throw UnsupportedOperationException(PurchaseSaveArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        else -> null
      }
      return PurchaseParentFragmentArgs(origin, saveArguments)
    }
  }
}
