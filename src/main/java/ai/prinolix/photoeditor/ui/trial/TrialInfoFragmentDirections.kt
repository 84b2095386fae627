/*
 * Builds the navigation action from the trial screen to the premium screen. The companion factory
 * wraps the origin and the optional save arguments in a NavDirections. Its bundle writes them
 * under the keys the destination reads.
 */
package ai.prinolix.photoeditor.ui.trial

import ai.prinolix.photoeditor.framework.PurchaseSaveArguments
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velvenia.pictroEdit.R
import java.io.Serializable

class TrialInfoFragmentDirections private constructor() {
  private data class ActionTrialFragmentToPremiumFragment(
    public val origin: String,
    public val saveArguments: PurchaseSaveArguments?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_trialFragment_to_premiumFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("origin", this.origin)
        // The storage method follows from the declared class of PurchaseSaveArguments. If that
        // class is neither Parcelable nor Serializable, the save arguments are left out of the
        // bundle. A null value is stored as null under the key.
        if (Parcelable::class.java.isAssignableFrom(PurchaseSaveArguments::class.java)) {
          result.putParcelable("saveArguments", this.saveArguments as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PurchaseSaveArguments::class.java)) {
          result.putSerializable("saveArguments", this.saveArguments as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun toPremiumFragmentAction(origin: String, saveArguments: PurchaseSaveArguments? =
        null): NavDirections = ActionTrialFragmentToPremiumFragment(origin, saveArguments)
  }
}
