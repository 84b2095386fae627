/*
 * Turns a selected tab name into a height animation of the feature list container, followed by an
 * action that runs when the animation ends. The pattern, gradient and color tabs animate to the
 * box list height and then navigate by tag. The ratio, scale and all other tabs choose their start
 * and end heights from dimension resources, and from whether the container is visible or a nav
 * host fragment exists. Navigation and hiding happen only in the onFinish callbacks, so they wait
 * for the animation to end.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import app.databinding4.dummyLoading
import app.databinding4.fragmentContainer
import app.databinding4.frameContainer
import app.databinding4.loadingCard
import app.databinding4.sliderToolbar
import android.view.View
import app.animation.createDefaultAnimator
import com.velvenia.pictroEdit.R

/** Called on feature list tab selected. */

internal class FeatureTabSelected(private val fragment: FitFragment) : (String) -> Unit {

    override fun invoke(name: String) {
        // An empty name starts no animation and no navigation.
        if (name.isEmpty()) return

        with(fragment) {
            // This is null when the fragment has no binding, and the first three branches then
            // skip their animation.
            val fragmentContainer = binding?.fragmentContainer
            when (name) {
                "pattern", "gradient", "color" -> {
                    if (fragmentContainer != null) {
                        // The animation starts from the container's last measured height, so an
                        // expanded list resizes from its current size. It navigates by tag only
                        // after the animation ends.
                        createDefaultAnimator(
                            fragmentContainer,
                            fragmentContainer.measuredHeight,
                            resources.getDimensionPixelSize(R.dimen.box_list_height),
                            onFinish = NavigateToTagAction(fragment, name),
                            initialization = { }
                        ).start()
                    }
                }
                "ratio" -> {
                    if (fragmentContainer != null) {
                        // A hidden container is made visible and grows from the default list
                        // height. A visible one starts from its measured height instead.
                        if (fragmentContainer.visibility == View.GONE) {
                            fragmentContainer.visibility = View.VISIBLE
                            createDefaultAnimator(
                                fragmentContainer,
                                resources.getDimensionPixelSize(R.dimen.default_feature_list_height),
                                resources.getDimensionPixelSize(R.dimen.labeled_list_height),
                                onFinish = FitNavigateAction(fragment, name),
                                initialization = { }
                            ).start()
                        } else {
                            // The default-height fallback applies only if the binding was cleared
                            // after fragmentContainer was read. Otherwise this equals
                            // fragmentContainer.measuredHeight.
                            val startHeight =
                                binding?.fragmentContainer?.measuredHeight
                                    ?: resources.getDimensionPixelSize(R.dimen.default_feature_list_height)
                            val endHeight = resources.getDimensionPixelSize(R.dimen.labeled_list_height)
                            // Unlike the hidden case, the finish action here is PopBackStackAction
                            // with the ratio tag, not FitNavigateAction.
                            createDefaultAnimator(
                                fragmentContainer,
                                startHeight,
                                endHeight,
                                onFinish = PopBackStackAction(fragment, name),
                                initialization = { }
                            ).start()
                        }
                    }
                }
                "scale" -> {
                    if (fragmentContainer != null) {
                        // The container shrinks to the default list height, and HideFeatureList
                        // then sets it to GONE. NoOpAction2 fills the setup step.
                        createDefaultAnimator(
                            fragmentContainer,
                            fragmentContainer.measuredHeight,
                            resources.getDimensionPixelSize(R.dimen.default_feature_list_height),
                            onFinish = HideFeatureList(this),
                            initialization = NoOpAction2
                        ).start()
                    } else {
                        binding?.fragmentContainer?.visibility = View.GONE
                    }
                }
                else -> {
                    // With no nav host fragment yet, the container is shown and grown to the oval
                    // option list height, and then FitFragmentRefreshAction runs. The return skips
                    // the visibility handling below.
                    if (navHostFragment == null) {
                        binding?.fragmentContainer?.visibility = View.VISIBLE
                        binding?.fragmentContainer?.run {
                            createDefaultAnimator(
                                this,
                                fragment.resources.getDimensionPixelSize(R.dimen.default_feature_list_height),
                                fragment.resources.getDimensionPixelSize(R.dimen.oval_option_list_height),
                                onFinish = FitFragmentRefreshAction(fragment),
                                initialization = { }
                            ).start()
                        }
                        return
                    }
                    binding?.fragmentContainer?.run {
                        // An INVISIBLE container matches neither case, so nothing happens.
                        when (visibility) {
                            View.VISIBLE -> {
                                // The container is already shown, so it animates from its measured
                                // height and navigates to "background", whatever tab name was
                                // passed.
                                createDefaultAnimator(
                                    this,
                                    measuredHeight,
                                    fragment.resources.getDimensionPixelSize(R.dimen.oval_option_list_height),
                                    onFinish = FitNavigateAction(fragment, "background"),
                                    initialization = { }
                                ).start()
                            }
                            View.GONE -> {
                                // The container is made visible before it grows from the default
                                // height, so the change is seen. It finishes with
                                // FitFragmentUpdateAction, not the refresh action used when no nav
                                // host exists.
                                visibility = View.VISIBLE
                                createDefaultAnimator(
                                    this,
                                    fragment.resources.getDimensionPixelSize(R.dimen.default_feature_list_height),
                                    fragment.resources.getDimensionPixelSize(R.dimen.oval_option_list_height),
                                    onFinish = FitFragmentUpdateAction(fragment),
                                    initialization = { }
                                ).start()
                            }
                        }
                    }
                }
            }
        }
    }
}
