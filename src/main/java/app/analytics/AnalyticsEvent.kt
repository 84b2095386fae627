/*
 * Defines a closed set of analytics events, each pairing an event name with a Bundle of parameters
 * built at construction time. Every subclass passes its name and params up to the sealed base, so
 * a consumer can read only those two properties whatever the subtype. Some subclasses also keep
 * constructor values as public properties next to the bundle. TextToArt nests its own sealed group
 * of singleton objects that share one name prefix.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.ui.home.PermissionHandler

sealed class AnalyticsEvent(val name: String?, val params: Bundle?) {

    companion object

    /**
     * Carries neither a name nor parameters, both left null.
     */
    class EmptyEvent protected constructor() : AnalyticsEvent(name = null, params = null)

    class AppUser(userTypes: String?) :
        AnalyticsEvent(name = "app_user", params = bundleOf("user_types" to userTypes))

    /**
     * The origin literal is written into the bundle and also exposed as a property, so both copies
     * must be changed together.
     */
    class InterstitialAd2(status: String?) :
        AnalyticsEvent(name = "InterstitialAd", params = Bundle().apply {
            putString("status", status)
            putString("origin", "Parent_Editor")
        }) {
        val origin = "Parent_Editor"
    }

    class Rating(rating: Float) :
        AnalyticsEvent(name = "Rating", params = Bundle().apply {
            /**
             * The float rating is stored under the key "status", not under a rating key.
             */
            putFloat("status", rating)
        })

    class MediaPermission(status: Boolean, isPremium: Boolean) : AnalyticsEvent(
        name = "MediaPermission", params = Bundle().apply {
            putBoolean("status", status)
            putBoolean("isPremium", isPremium)
            // The logged origin is PermissionHandler's runtime simple class name, so renaming that
            // class changes the reported value.
            putString("origin", PermissionHandler::class.java.simpleName)
        }
    )

    class InAppPurchase(
        status: String?,
        val productId: String?,
        val origin: String,
        val extra: String?
    ) : AnalyticsEvent(
        name = "InAppPurchase", params = Bundle().apply {
            // Null status or productId leaves the key out of the bundle entirely, while extra is
            // kept only as a property and never logged.
            if (status != null) putString("status", status)
            if (productId != null) putString("productId", productId)
            putString("origin", origin)
        }
    )

    class ImageSaved(isPremium: Boolean) : AnalyticsEvent(
        name = "ImageSaved", params = Bundle().apply {
            putString("origin", "Editor")
            putBoolean("isPremium", isPremium)
        }
    )

    class GalleryImageSelection(isPremium: Boolean) : AnalyticsEvent(
        name = "GalleryImageSelection", params = Bundle().apply {
            putString("origin", "Editor")
            putBoolean("isPremium", isPremium)
        }
    )

    class FitSelection(category: String?, ratioCategory: String, ratio: String) :
        AnalyticsEvent(
            name = "FitSelection", params = Bundle().apply {
                if (category != null) putString("category", category)
                putString("ratioCategory", ratioCategory)
                putString("ratio", ratio)
            }
        )

    class BackdropSelection(
        assetType: String? = null,
        category: String? = null,
        asset: String? = null,
        customType: String? = null,
    ) :
        AnalyticsEvent(
            name = "BackdropSelection", params = bundleOf("assetType" to assetType).apply {
                if (category != null) putString("category", category)
                if (asset != null) putString("asset", asset)
                if (customType != null) putString("customType", customType)
            }
        )

    class FeatureSelected(name: String) :
        AnalyticsEvent(name = "FeatureSelected_$name", params = bundleOf("from" to "Slider&List"))

    class AssetSelection(origin: String?, category: String?, asset: String?) :
        AnalyticsEvent(name = origin, params = Bundle().apply {
            putString("category", category)
            putString("asset", asset)
        })

    class EditingFeature(origin: String?, editingFeature: String) :
        AnalyticsEvent(name = "EditingFeature", params = Bundle().apply {
            // The origin argument is logged under the key "status".
            putString("status", origin)
            putString("editingFeature", editingFeature)
        })

    class AdImpression(provider: String?) :
        AnalyticsEvent(name = "Ad_Impression", params = bundleOf("ad_provider" to provider))


    class ScreenView(clazz: Class<*>, name: String?) :
        AnalyticsEvent(
            name = "screenView", params = Bundle().apply {
                // screenName takes the class's simple name and screenClass takes the name
                // argument.
                putString("screenName", clazz.simpleName)
                putString("screenClass", name)
            }
        )

    sealed  class TextToArt(action: String) :
        AnalyticsEvent(name = "TextToArt_$action", null) {

        object DialogShown : TextToArt("dialog_shown")
        object DialogTryNowClicked : TextToArt("dialog_try_now_clicked")
        object DialogDismissed : TextToArt("dialog_dismissed")
        object FeatureSelectedFromHome : TextToArt("feature_selected_from_home")
    }
}
