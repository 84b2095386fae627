/*
 * Defines the navigation direction from the share screen to the premium screen, carrying an origin
 * string and optional purchase save arguments; the companion object is empty.
 */
package app.navigation.args

import ai.prinolix.photoeditor.framework.PurchaseSaveArguments
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velvenia.pictroEdit.R
import java.io.Serializable

class ShareNavDestinations {
    data class ShareToPremium(
        val origin: String,
        val saveArguments: PurchaseSaveArguments?
    ) : NavDirections {
        override val actionId: Int = R.id.share_to_premium
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("origin", this.origin)
            // The saveArguments key is written only if PurchaseSaveArguments implements Parcelable
            // or Serializable; if it implements neither, the key is left out without error, and a
            // null value is written as null.
            if (Parcelable::class.java.isAssignableFrom(PurchaseSaveArguments::class.java)) {
                result.putParcelable("saveArguments", this.saveArguments as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PurchaseSaveArguments::class.java)) {
                result.putSerializable("saveArguments", this.saveArguments as Serializable?)
            }

            return result
        }
    }

    companion object {
    }
}
