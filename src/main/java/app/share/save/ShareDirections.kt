/*
 * Defines the navigation action to the preview screen. Its only argument is a content Uri stored
 * under the key contentUri, which ShareFragmentArgs.fromBundle reads back.
 */
package app.share.save

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velvenia.pictroEdit.R
import java.io.Serializable

class ShareDirections {
    public data class ShareToPreview(
        public val contentUri: Uri
    ) : NavDirections {
        /**
         * This id must name an action in the navigation graph, or navigating with these directions
         * fails.
         */
        public override val actionId: Int = R.id.share_to_preview

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // android.net.Uri implements Parcelable, so this first branch is always the one
                // taken. The Serializable and exception branches cannot run for Uri.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putParcelable("contentUri", this.contentUri as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putSerializable("contentUri", this.contentUri as Serializable)
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A new Bundle is built on every read of arguments.
                return result
            }
    }

    public companion object {

    }
}
