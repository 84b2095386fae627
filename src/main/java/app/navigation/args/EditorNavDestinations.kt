/*
 * Defines navigation directions out of the editor: to the premium screen with an origin string, to
 * the share screen with a content Uri, and an action back to the editor fragment. Each data class
 * pairs a fixed action id with an arguments Bundle.
 */
package app.navigation.args

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velvenia.pictroEdit.R
import java.io.Serializable

class EditorNavDestinations {
    data class EditorToPremium(
        val origin: String
    ) : NavDirections {
        override val actionId: Int = R.id.editor_to_premium
        /**
         * A new Bundle is built on every read, so changes made to a returned Bundle are not kept.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("origin", this.origin)
            return result
        }
    }

    data class EditorToShare(
        val contentUri: Uri
    ) : NavDirections {
        override val actionId: Int = R.id.editor_to_share
        override val arguments: Bundle get() {
            val result = Bundle()
            // android.net.Uri implements Parcelable, so this branch is taken; the Serializable
            // branch and its exception only matter for a type that is not Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                result.putParcelable("contentUri", this.contentUri as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    throw UnsupportedOperationException(Uri::class.java.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable("contentUri", this.contentUri as Serializable)
            }

            return result
        }
    }

    companion object {
        /**
         * Only the share direction has a factory here; the premium direction is built by calling
         * its constructor directly.
         */
        fun editorToShare(contentUri: Uri): NavDirections = EditorToShare(contentUri)

        /** Back to the editor screen, the graph's start destination. */
        fun toEditor(): NavDirections = ActionOnlyNavDirections(R.id.editorFragment)
    }
}
