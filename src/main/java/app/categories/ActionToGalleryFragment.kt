/*
 * Navigation directions that carry a CustomConfig and a category type string to the gallery
 * destination. Both values are packed into a fresh Bundle each time the navigation component reads
 * the arguments.
 */
package app.categories

import ai.prinolix.custom.config.CustomConfig
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velvenia.pictroEdit.R
import java.io.Serializable

data class ActionToGalleryFragment(
	val configs: CustomConfig,
	val categoryType: String
) : NavDirections{

	override val actionId: Int = R.id.action_categoryFragment_to_galleryFragment

	override val arguments: Bundle
		get() {
			val result = Bundle()
			// The test is on the declared class CustomConfig, not on the runtime value, so the
			// same branch is taken on every read. If CustomConfig implements neither interface,
			// every read throws.
			if (Parcelable::class.java.isAssignableFrom(CustomConfig::class.java)) {
				result.putParcelable("configs", this.configs as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(CustomConfig::class.java)) {
				result.putSerializable("configs", this.configs as Serializable)
			} else {
				throw UnsupportedOperationException(CustomConfig::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
			}
			result.putString("categoryType", this.categoryType)
			return result
		}

	override fun toString(): String =
		"ActionCategoryFragmentToGalleryFragment(configs=$configs, categoryType=$categoryType)"
}
