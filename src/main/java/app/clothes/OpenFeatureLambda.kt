/*
 * Routes a feature key to the UI action that opens it, logging each request first. Keys not listed
 * here do nothing.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import android.util.Log

internal class OpenFeatureLambda(
    private val fragment: ClothesFragment
) : ((String) -> Unit) {
    override fun invoke(feature: String) {
        Log.d("ClothesFragment", "openFeature: $feature")
        when (feature) {
            "texture" -> {
                // isPendingTexture is consumed once: a pending texture opens directly and clears
                // the flag, so the next texture request goes through ShowFragmentAction again.
                if (!fragment.isPendingTexture) {
                    fragment.runAction(
                        ShowFragmentAction(fragment, feature)
                    )
                } else {
                    fragment.isPendingTexture = false
                    fragment.openFeatureDirect(feature)
                }
            }
            "custom" -> {
                fragment.runAction(
                    ShowFeatureListWithCallback(fragment, feature)
                )
            }
            "opacity", "whites", "saturation", "details" -> {
                // These four slider features share one animation action, which is not given the
                // key.
                fragment.runAction(
                    FeatureListAnimation(fragment)
                )
            }
            "fix" -> {
                fragment.runAction(
                    ShowFeatureList(fragment, feature)
                )
            }
        }
    }
}
