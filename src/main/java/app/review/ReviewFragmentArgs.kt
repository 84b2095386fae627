/*
 * Rebuilds the review screen's navigation argument from a Bundle and requires a non-null Uri under
 * the "contentUri" key, failing fast otherwise.
 */
package app.review

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ReviewFragmentArgs(
    val contentUri: Uri
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewFragmentArgs {
            // The class loader must be set before reading so that the parcelled Uri can be
            // unmarshalled.
            bundle.classLoader = ReviewFragmentArgs::class.java.classLoader
            val contentUri: Uri?
            if (!bundle.containsKey("contentUri")) {
                // A missing key throws IllegalArgumentException because there is no default to
                // fall back on.
                throw IllegalArgumentException("Required argument \"contentUri\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                    Serializable::class.java.isAssignableFrom(Uri::class.java)
                ) {
                    // A key that is present but holds null also throws, since contentUri is
                    // non-null.
                    contentUri = bundle.get("contentUri") as Uri?
                    if (contentUri == null) {
                        throw IllegalArgumentException("Argument \"contentUri\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return ReviewFragmentArgs(contentUri)
        }
    }
}
