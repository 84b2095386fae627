/*
 * Rebuilds the share screen's arguments from a Bundle and requires a non-null Uri under
 * contentUri, the same key ShareDirections.ShareToPreview writes.
 */
package app.share.save

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ShareFragmentArgs(
    public val contentUri: Uri
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ShareFragmentArgs {
            // The class loader is set before any read so the Bundle can unmarshal the parcelled
            // Uri with this app's classes.
            bundle.classLoader = ShareFragmentArgs::class.java.classLoader
            val __contentUri : Uri?
            if (bundle.containsKey("contentUri")) {
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    // The value is cast, not converted, so a non-Uri value under this key throws
                    // ClassCastException.
                    __contentUri = bundle.get("contentUri") as Uri?
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected, and so is a missing key;
                // both throw IllegalArgumentException.
                if (__contentUri == null) {
                    throw IllegalArgumentException("Argument \"contentUri\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentUri\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // When this line is reached, __contentUri is known to be non-null, so the constructor
            // gets a plain Uri.
            return ShareFragmentArgs(__contentUri)
        }
    }
}
