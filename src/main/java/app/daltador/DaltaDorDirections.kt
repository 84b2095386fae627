/*
 * Builds navigation directions for two destinations: ActionToDaltaDor passes an optional feature
 * tag as a bundle argument, while actionToAdjustment navigates with no arguments.
 */
package app.daltador

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velvenia.pictroEdit.R

class DaltaDorDirections private constructor() {
  data class ActionToDaltaDor(
    val featureTag: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_sky_feature

    override val arguments: Bundle get() {
      val result = Bundle()
      // A null featureTag is still stored under the key, as null.
      result.putString("featureTag", this.featureTag)
      return result
    }
  }

  companion object {
    /** The draw/erase tools of "fix". */
    fun actionToAdjustment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_adjustment)
  }
}
