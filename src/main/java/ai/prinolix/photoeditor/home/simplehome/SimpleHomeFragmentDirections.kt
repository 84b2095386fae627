/*
 * Builds the navigation action from the home screen to the extended gallery. It pairs the action's
 * id with a bundle that holds an optional carousel item and a selected feature name, which
 * defaults to "Base".
 */
package ai.prinolix.photoeditor.home.simplehome

import ai.prinolix.photoeditor.home.helpers.carousel.UICarouselItem
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velvenia.pictroEdit.R
import java.io.Serializable

class SimpleHomeFragmentDirections private constructor() {

    data class ActionHomeFragmentToExtendedGalleryFragment(val carouselItem: UICarouselItem? = null, val selectedFeature: String? = "Base") : NavDirections {

        override val actionId: Int
            get() = R.id.action_homeFragment_to_extendedGalleryFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The carousel item is stored as Parcelable if its class implements that
                // interface, otherwise as Serializable, and otherwise building the bundle throws.
                when (Parcelable::class.java.isAssignableFrom(UICarouselItem::class.java)) {
                    true -> putParcelable("carouselItem", carouselItem as Parcelable?)
                    else -> when (Serializable::class.java.isAssignableFrom(UICarouselItem::class.java)) {
                        true -> putSerializable("carouselItem", carouselItem as Serializable?)
                        else -> throw UnsupportedOperationException(UICarouselItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                // A selectedFeature passed explicitly as null is stored as null and is not
                // replaced by the default.
                putString("selectedFeature", selectedFeature)
            }

    }

    companion object
}
