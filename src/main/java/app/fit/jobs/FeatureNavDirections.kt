/*
 * Builds navigation directions for two actions, each carrying an optional feature tag that is put
 * into a new Bundle under the key "featureTag" each time arguments is read.
 */
package app.fit.jobs

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvenia.pictroEdit.R

/**
 * Serves only as a namespace for the nested action types and cannot be instantiated.
 */
class FitNavDirections private constructor() {

    data class ActionToBgFragment(val featureTag: String? = null) : NavDirections {
        override val actionId: Int = R.id.action_to_bg_fragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("featureTag", featureTag)
                return result
            }
    }

    data class ActionToCloseFeature(val featureTag: String? = null) : NavDirections {
        override val actionId: Int = R.id.action_to_close_feature
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("featureTag", featureTag)
                return result
            }
    }

    companion object
}
