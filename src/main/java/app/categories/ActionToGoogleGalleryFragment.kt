/*
 * Navigation directions from the category screen to the Google gallery destination. They carry a
 * CustomConfig and a category type string, which are rebuilt into a new Bundle whenever the
 * arguments are read.
 */
package app.categories

import ai.prinolix.custom.config.CustomConfig
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velvenia.pictroEdit.R
import java.io.Serializable

data class ActionToGoogleGalleryFragment(
    val configs: CustomConfig,
    val categoryType: String
) : NavDirections {

    /**
     * This action id must match the action in the navigation graph, or navigate will fail to
     * resolve the destination.
     */
    override val actionId = R.id.action_categoryFragment_to_googleGalleryFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type implementing both is stored as
            // a parcelable.
            if (Parcelable::class.java.isAssignableFrom(CustomConfig::class.java)) {
                result.putParcelable("configs", this.configs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CustomConfig::class.java)) {
                result.putSerializable("configs", this.configs as Serializable)
            } else {
                throw UnsupportedOperationException(
                    CustomConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The category type is stored as a plain string under its own key, beside the configs.
            result.putString("categoryType", this.categoryType)
            return result
        }

    override fun toString(): String =
        "ActionCategoryFragmentToGoogleGalleryFragment(configs=$configs, categoryType=$categoryType)"
}
