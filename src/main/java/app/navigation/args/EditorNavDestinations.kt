package app.navigation.args

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import bf.v_2
import com.velvenia.pictroEdit.R
import java.io.Serializable

class EditorNavDestinations {
    data class EditorToPremium(
        val origin: String
    ) : v_2 {
        /**
         * The action id is fixed per destination; origin is the only argument carried.
         */
        val actionId: Int = R.id.editor_to_premium
        override fun a(): Bundle {
            val result = Bundle()
            result.putString("origin", this.origin)
            return result
        }

        override fun b(): Int = actionId
    }

    data class EditorToShare(
        val contentUri: Uri
    ) : v_2 {
        val actionId: Int = R.id.editor_to_share
        override fun a(): Bundle {
            val result = Bundle()
            // Parcelable is tried first, then Serializable. A type implementing neither throws
            // here instead of leaving the argument out of the bundle.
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

        override fun b(): Int = actionId
    }

    companion object {
    }
}
