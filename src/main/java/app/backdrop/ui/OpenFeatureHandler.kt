/*
 * Routes a feature tag from the backdrop UI to the fragment action that opens its panel, color
 * picker or slider. Most tags wrap the fragment, and usually the tag as navBarIndex, in an action
 * object handed to openPanel, which decides when and how it runs. The "backdrop" tag acts as a
 * toggle through the fragment's backdropOpened flag.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.util.Log

class OpenFeatureHandler(
    private val fragment: BackdropFragment,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Handle feature click
        Log.d("BackdropFragment", "openFeature: $value")
        // Matching is exact and case-sensitive, and this when has no else branch, so an unknown
        // tag such as "Blur" does nothing beyond the log line.
        when (value) {
            "backdrop" -> {
                // The flag is cleared before the selection is shown, so the following "backdrop"
                // tap takes the openPanel branch unless showBackdropSelection sets the flag again.
                if (fragment.backdropOpened) {
                    fragment.backdropOpened = false
                    fragment.showBackdropSelection(featureTag = value)
                } else {
                    fragment.openPanel(
                        ShowFeatureListAction(
                            fragment = fragment,
                            navBarIndex = value
                        )
                    )
                }
            }
            "blur" -> {
                // Unlike most branches, this one and the "opacity" branch pass no tag to their
                // action.
                fragment.openPanel(
                    ToggleFeatureListLambda(
                        fragment = fragment
                    )
                )
            }
            "fix" -> {
                fragment.openPanel(
                    ShowFixFeatureAction(
                        fragment = fragment,
                        navBarIndex = value
                    )
                )
            }
            "custom" -> {
                fragment.openPanel(
                    ShowLabeledListLambda(
                        fragment = fragment,
                        navBarIndex = value
                    )
                )
            }
            "stroke" -> {
                fragment.openPanel(
                    ShowFeatureListAnimation(
                        fragment = fragment,
                        navBarIndex = value
                    )
                )
            }
            "shadow" -> {
                fragment.openPanel(
                    ShowOptionListAnimation(
                        fragment = fragment,
                        navBarIndex = value
                    )
                )
            }
            "opacity" -> {
                fragment.openPanel(
                    ToggleOptionListLambda(
                        fragment = fragment
                    )
                )
            }
            "shadowColor" -> {
                // Both color tags share one showColorPicker call and differ only in the funTag
                // passed on.
                fragment.showColorPicker(funTag = "shadowColor")
            }
            "strokeColor" -> {
                fragment.showColorPicker(funTag = "strokeColor")
            }
            "strokeSize" -> {
                // The four slider tags all call showSlider with no argument, so which setting the
                // slider edits is not chosen here.
                fragment.showSlider()
            }
            "strokeGlow" -> {
                fragment.showSlider()
            }
            "shadowSoftness" -> {
                fragment.showSlider()
            }
            "shadowOpacity" -> {
                fragment.showSlider()
            }
        }
    }
}
