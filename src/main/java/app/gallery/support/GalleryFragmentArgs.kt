package app.gallery.support

import ai.prinolix.photoeditor.home.helpers.carousel.UICarouselItem
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Both values may be null, but fromBundle still requires both keys to be present.
 */
data class GalleryFragmentArgs(val carouselItem: UICarouselItem?, val selectedFeature: String?) :
    NavArgs {

    override fun toString(): String {
        return "ExtendedGalleryFragmentArgs(" +
                "carouselItem=" +
                carouselItem +
                ", " +
                "selectedFeature=" +
                selectedFeature +
                ")"
    }

    companion object {
        /**
         * @param bundle containing key-value pairs extracted from the {@link
         * androidx.navigation.NavDestination} \#getDefaultArguments and the {@link
         * androidx.navigation.NavAction} \#getDefaultArguments.
         * @return a {@link GalleryFragmentArgs} object that contains
         * the extracted arguments from the {@link Bundle}
         * @throws IllegalArgumentException if any of the arguments extracted from the {@link Bundle}
         * do not match arguments defined in the relevant {@link
         * NavDestination} or {@link NavAction} or violate any of those arguments type or null
         * contract.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryFragmentArgs {
            // Set before any read so the carouselItem stored in the bundle can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(GalleryFragmentArgs::class.java.classLoader)
            val __carouselItem: UICarouselItem?
            if (bundle.containsKey("carouselItem")) {
                // The check uses the declared type, not the stored value. Either interface allows
                // reading the value back by cast.
                if (Parcelable::class.java.isAssignableFrom(UICarouselItem::class.java) ||
                                Serializable::class.java.isAssignableFrom(UICarouselItem::class.java)
                ) {
                    // A key stored with a null value gives null. A value of another type throws
                    // ClassCastException.
                    __carouselItem = bundle["carouselItem"] as UICarouselItem?
                } else {
                    throw UnsupportedOperationException(
                            UICarouselItem::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key is an error even though the property is nullable.
                throw IllegalArgumentException(
                        "Required argument \"carouselItem\" is missing and does not have an android:defaultValue"
                )
            }
            val __selectedFeature: String?
            if (bundle.containsKey("selectedFeature")) {
                // Bundle.getString gives null for a null value or a value that is not a String.
                __selectedFeature = bundle.getString("selectedFeature")
            } else {
                throw IllegalArgumentException(
                        "Required argument \"selectedFeature\" is missing and does not have an android:defaultValue"
                )
            }
            return GalleryFragmentArgs(__carouselItem, __selectedFeature)
        }
    }
}
