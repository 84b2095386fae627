package navigation

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Navigation along the action [actionId] of the current graph, with no arguments.
 */
data class NavigationAction(override val actionId: Int) : NavDirections {
    override val arguments: Bundle
        get() = Bundle()
}
