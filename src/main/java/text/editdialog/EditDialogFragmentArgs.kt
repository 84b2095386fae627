/*
 * Reads the edit dialog's navigation arguments from a Bundle. Both keys must be present, but
 * either value may be null. A missing key throws IllegalArgumentException instead of falling back
 * to a default.
 */
package text.editdialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditDialogFragmentArgs(
    val stickerId: String?,
    val text: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditDialogFragmentArgs {
            // The class loader is set before any read so the bundle unparcels with this app's
            // classes.
            bundle.classLoader = EditDialogFragmentArgs::class.java.classLoader
            val __stickerId: String?
            if (bundle.containsKey("stickerId")) {
                __stickerId = bundle.getString("stickerId")
            } else {
                throw IllegalArgumentException("Required argument \"stickerId\" is missing and does not have an android:defaultValue")
            }
            val __text : String?
            if (bundle.containsKey("text")) {
                __text = bundle.getString("text")
            } else {
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            return EditDialogFragmentArgs(
                __stickerId,
                __text
            )
        }
    }
}
