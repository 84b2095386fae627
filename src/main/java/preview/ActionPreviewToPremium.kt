/*
 * Navigation action from the preview screen to the premium screen that carries the origin string
 * as its only argument; equality and hashing use origin alone.
 */
package preview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvenia.pictroEdit.R

class ActionPreviewToPremium(origin: String) : NavDirections {

  override val actionId: Int = R.id.action_preview_to_premium

  private val origin: String = origin

  /**
   * Builds a new Bundle on each read, with origin stored under the key "origin".
   */
  override val arguments: Bundle get() {
    val result: Bundle = Bundle()
    result.putString("origin", origin)
    return result
  }

  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o == null || javaClass != o.javaClass) return false
    val that: ActionPreviewToPremium = o as ActionPreviewToPremium
    return origin == that.origin
  }

  override fun hashCode(): Int {
    return origin.hashCode()
  }

  override fun toString(): String {
    return "ActionPreviewToPremium(origin=" + origin + ")"
  }
}
