/*
 * Reacts to slider mode changes on the fit screen: Initial does nothing, Final only finishes
 * editing, and Active logs analytics, finishes editing and navigates back. The analytics step
 * reads the background and ratio selections from the feature repository. From them it builds at
 * most one FitSelection event, and then logs one EditingFeature event.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import app.analytics.AnalyticsEvent
import app.slider.SliderMode

class SaveActionHandler(private val fragment: FitFragment) : Function1<SliderMode, Unit> {

    override fun invoke(mode: SliderMode) {
        when (mode) {
            SliderMode.Initial -> {
            }
            SliderMode.Active -> {

                val state = fragment.viewModel.featureRepository

                // Get the current background and ratio selection from featureRepository
                val backgroundSelection = state.secondarySelection
                // Both selections must be present; if either is null no FitSelection event is
                // logged, but the saved event, finishEditing and navigateBack still run.
                val ratioSelection = state.ratioSelection

                var event: AnalyticsEvent.FitSelection? = null

                // Determine the analytics event based on the selections
                if (ratioSelection != null && backgroundSelection != null) {
                    // The parent tag picks the group. For color, gradient and background the child
                    // tag must also match, so only the plain color, plain gradient and blur
                    // entries are reported. Any pattern entry is reported under the fixed category
                    // pattern.
                    event = when (backgroundSelection.parentTag) {
                        "color" -> {
                            if (backgroundSelection.tag == "color") {
                                // The ratio is written as x:y, so a ratio of 4 by 5 is reported as
                                // 4:5.
                                AnalyticsEvent.FitSelection(
                                    category = backgroundSelection.tag,
                                    ratioCategory = ratioSelection.tag,
                                    ratio = "${ratioSelection.ratio.x}:${ratioSelection.ratio.y}"
                                )
                            } else {
                                null
                            }
                        }

                        "gradient" -> {
                            if (backgroundSelection.tag == "gradient") {
                                AnalyticsEvent.FitSelection(
                                    category = backgroundSelection.tag,
                                    ratioCategory = ratioSelection.tag,
                                    ratio = "${ratioSelection.ratio.x}:${ratioSelection.ratio.y}"
                                )
                            } else {
                                null
                            }
                        }

                        "pattern" -> {
                            AnalyticsEvent.FitSelection(
                                category = "pattern",
                                ratioCategory = ratioSelection.tag,
                                ratio = "${ratioSelection.ratio.x}:${ratioSelection.ratio.y}"
                            )
                        }

                        "background" -> {
                            if (backgroundSelection.tag == "blur") {
                                AnalyticsEvent.FitSelection(
                                    category = backgroundSelection.tag,
                                    ratioCategory = ratioSelection.tag,
                                    ratio = "${ratioSelection.ratio.x}:${ratioSelection.ratio.y}"
                                )
                            } else {
                                null
                            }
                        }

                        else -> null
                    }
                }

                // Track the event if created
                if (event != null) {
                    // The selection event is logged before the generic saved event.
                    fragment.analyticsBroadcast.logEvent(event)
                }

                // Track the overall editing feature event
                fragment.analyticsBroadcast.logEvent(AnalyticsEvent.EditingFeature("saved", "Fit"))

                // Finish editing and navigate back
                fragment.finishEditing()
                // Editing is finished first, and only then does the fragment navigate back.
                fragment.navigateBack()
            }


            // Final finishes editing without analytics or navigation.
            SliderMode.Final -> {
                fragment.finishEditing()
            }
        }
    }
}
