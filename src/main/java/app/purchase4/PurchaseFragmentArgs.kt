/*
 * Holds the purchase screen's navigation arguments and rebuilds them from a Bundle. `origin` is
 * required: a missing key or a null value throws IllegalArgumentException. `saveArguments` is
 * optional and becomes null when the key is absent.
 */
package app.purchase4

import ai.prinolix.photoeditor.framework.PurchaseSaveArguments
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Purchase fragment args
 */
data class PurchaseFragmentArgs(
    val origin: String,
    val saveArguments: PurchaseSaveArguments?
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PurchaseFragmentArgs {
            // Uses this class's loader so that Parcelable values from the app can be read out of
            // the bundle.
            bundle.classLoader = PurchaseFragmentArgs::class.java.classLoader
            val origin: String?
            if (bundle.containsKey("origin")) {
                origin = bundle.getString("origin")
                if (origin == null) {
                    throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            val saveArguments: PurchaseSaveArguments?
            if (bundle.containsKey("saveArguments")) {
                // The check is on the declared type, so it passes whenever PurchaseSaveArguments
                // is Parcelable or Serializable. A stored value of another type then throws
                // ClassCastException at the cast, and a stored null gives null.
                if (Parcelable::class.java.isAssignableFrom(PurchaseSaveArguments::class.java) || Serializable::class.java.isAssignableFrom(
                        PurchaseSaveArguments::class.java
                )
                ) {
                    saveArguments = bundle["saveArguments"] as PurchaseSaveArguments?
                } else {
                    throw UnsupportedOperationException(PurchaseSaveArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                saveArguments = null
            }
            return PurchaseFragmentArgs(origin, saveArguments)
        }
    }
}
