/*
 * Defines the home screen's navigation targets as NavDirections, each pairing an action id from R
 * with an argument Bundle. ToGallery carries an optional carousel item and the selected feature.
 * ToFeedback and ToPremium carry only an origin string, which defaults to "Home". Every arguments
 * getter builds a new Bundle on each read.
 */
package ai.prinolix.photoeditor.home.home

import ai.prinolix.photoeditor.home.helpers.carousel.UICarouselItem
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velvenia.pictroEdit.R
import java.io.Serializable

class HomeNavigation {

    data class ToGallery(
        val carouselItem: UICarouselItem? = null,
        val selectedFeature: String? = null
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.to_gallery

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The check is made on the class, not the instance, so UICarouselItem's type fixes
                // the branch and a null carouselItem is simply stored as null. If the type is
                // neither Parcelable nor Serializable, every read of arguments throws, even when
                // carouselItem is null.
                if (Parcelable::class.java.isAssignableFrom(UICarouselItem::class.java)) {
                    bundle.putParcelable("carouselItem", carouselItem as Parcelable?)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(UICarouselItem::class.java)) {
                        throw UnsupportedOperationException(
                            UICarouselItem::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("carouselItem", carouselItem as Serializable?)
                }
                // A null selectedFeature is stored as a null string under the key.
                bundle.putString("selectedFeature", selectedFeature)
                return bundle
            }
    }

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
