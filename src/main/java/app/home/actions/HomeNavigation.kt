/*
 * Navigation directions from home to feedback or premium; each passes its origin, "Home" unless
 * given, as a string argument.
 */
package app.home.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvenia.pictroEdit.R

class HomeNavigation {
    data class ToFeedback(val origin: String = "Home") : NavDirections {
        override val actionId: Int = R.id.to_feedback
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("origin", origin)
            }
    }

    data class ToPremium(val origin: String = "Home") : NavDirections {
        override val actionId: Int = R.id.to_premium
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("origin", origin)
            }
    }

    companion object
}
