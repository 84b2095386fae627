/*
 * Turns the bundle into a backdrop request, reading "customImage", "premiumImage" and
 * "customSourceType", and does nothing when the image or the source type is absent. Gallery picks
 * are parsed to a Uri and loaded by the custom view model inside a coroutine. Any other source is
 * posted directly as a FeatureRequest on that view model's mutable state, which the fragment
 * forwards to the shared backdrop view model.
 */
package app.backdrop.ui2

import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import app.backdrop.data.CustomBackdropMetadata
import app.backdrop3.FeatureRequest
import app.backdrop3.Metadata2
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import kotlinx.coroutines.launch

/**
 * The custom image source's result ("customImageResult") for the backdrop custom panel: the
 * picked image becomes a custom backdrop request of the panel's view model.
 */
class CallbackHandler (
    private val owner : Any,
    private val type : Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Casts owner to the fragment, so any other owner throws ClassCastException; the type
        // field is not read here.
        val viewModel = (owner as BackdropCustomFragment)
        val customImage = bundle.getString("customImage")
        if (customImage != null) {
            val premiumImage = bundle.getBoolean("premiumImage", false)
            val customSourceType = bundle.getString("customSourceType")
            if (customSourceType != null) {
                // valueOf throws IllegalArgumentException when the string is not a constant name.
                val sourceType = CustomSourceType.valueOf(customSourceType)
                val customViewModel = viewModel.customViewModel
                if (sourceType == CustomSourceType.Gallery) {
                    // Context is null once the fragment is detached, and then the gallery result
                    // is dropped.
                    viewModel.context?.let {
                        val uri = Uri.parse(customImage)
                        // Runs on viewModelScope, so loading continues after the view goes and
                        // stops only when the view model is cleared.
                        customViewModel.viewModelScope.launch {
                            customViewModel.setGalleryImage(it, uri, customViewModel.purchasePreferences.isSubscribed(), sourceType)
                        }
                    }

                } else {
                    // Subscribers never get a premium flag: if subscribed and premiumImage is
                    // true, both metadata objects receive false; if not subscribed, they receive
                    // the bundle value, which defaults to false.
                    customViewModel.mutableState.value = FeatureRequest(
                        FeatureItem(
                            EffectItemType.None,
                            FeatureEffect(
                                "custom",
                                sourceType.name,
                                "None",
                                CustomBackdropMetadata(isPremium = if(customViewModel.purchasePreferences.isSubscribed()) false else premiumImage)
                            )
                        ),
                        Metadata2.CustomBackdropMetadata(
                            customImage,
                            if(customViewModel.purchasePreferences.isSubscribed()) false else premiumImage
                        )
                    )
                }
            }
        }
    }
}
