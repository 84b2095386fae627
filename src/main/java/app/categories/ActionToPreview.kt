/*
 * Navigation directions from the category screen to the preview destination. They carry both the
 * CustomConfig and the chosen PhotoBO, and each is serialized into the argument Bundle by
 * whichever of Parcelable or Serializable its class implements.
 */
package app.categories

import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.data.models.PhotoBO
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velvenia.pictroEdit.R
import java.io.Serializable

data class ActionToPreview(
	val configs: CustomConfig,
	val photo: PhotoBO
) : NavDirections{

	override val actionId: Int = R.id.action_category_to_preview

	override val arguments: Bundle
		get() {
			val result = Bundle()
			// The configs are put first; if that step throws, the photo is never written.
			if (Parcelable::class.java.isAssignableFrom(CustomConfig::class.java)) {
				result.putParcelable("configs", this.configs as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(CustomConfig::class.java)) {
				result.putSerializable("configs", this.configs as Serializable)
			} else {
				throw UnsupportedOperationException(CustomConfig::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
			}
			// The photo goes through the same class-level check as the configs, so the receiving
			// side must read it back under the "photo" key with the matching type.
			if (Parcelable::class.java.isAssignableFrom(PhotoBO::class.java)) {
				result.putParcelable("photo", this.photo as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(PhotoBO::class.java)) {
				result.putSerializable("photo", this.photo as Serializable)
			} else {
				throw UnsupportedOperationException(PhotoBO::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
			}
			return result
		}

	override fun toString(): String =
		"ActionCategoryToPreview(configs=$configs, photo=$photo)"
}
