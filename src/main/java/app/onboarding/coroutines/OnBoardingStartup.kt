/*
 * Builds the onboarding pages from a bundled JSON asset and tracks the subscribed flag, both
 * feeding the shared view model. start launches two independent IO coroutines with no ordering
 * between them. Page loading reads the asset and decodes it with the repository's json into an
 * OnBoardingModel. It maps each item to a comparison page, appends a final page when its
 * background loads, and posts either all pages or only the final one, depending on a remote config
 * flag. The second coroutine copies each subscribed value from preferences into the view model.
 */
package app.onboarding.coroutines

import config.AppConstants
import app.onboarding.OnBoardingModel
import model.OnBoardingPage
import com.google.firebase.remoteconfig.get
import com.velvenia.pictroEdit.R
import com.velvenia.pictroEdit.ui.onboarding.OnBoardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

class OnBoardingStartup(
    private val scope: CoroutineScope,
    private val viewModel: OnBoardingViewModel
) {
    fun start() {
        // These are separate launches because collecting the flag suspends for as long as the flow
        // keeps emitting, which would otherwise hold up page loading.
        scope.launch(Dispatchers.IO) { loadOnboardingPages() }
        scope.launch(Dispatchers.IO) { observeFinalScreenFlag() }
    }

    private suspend fun loadOnboardingPages() {
        val loader = viewModel.repository
        val fileName = AppConstants.onboardingFileName
        // A missing or unreadable asset leaves the pages unchanged
        val text = try {
            loader.context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { reader ->
                reader.readText()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // A null here skips decoding and posting entirely, so observers keep whatever pages
            // they already had.
            null
        }
        val config =
            text?.let { loader.json.decodeFromString(OnBoardingModel.serializer(), it) }
        config?.let {
            val billingManager = viewModel.billingManager
            // requireNotNull throws if any item's before or after bitmap fails to load, so that
            // item aborts the whole build. An unrecognised type gets 0 for its title, description
            // and color.
            val pages = it.items.map { item ->
                OnBoardingPage.ComparisonPage(
                    beforeImage = requireNotNull(billingManager.loadBitmap(item.beforeImage)),
                    afterImage = requireNotNull(billingManager.loadBitmap(item.afterImage)),
                    title = when (item.type) {
                        "enhance" -> R.string.enhance
                        "remove" -> R.string.remove
                        "sky" -> R.string.sky
                        "clothes" -> R.string.clothes
                        "backdrop" -> R.string.backdrop
                        else -> 0
                    },
                    description = when (item.type) {
                        "enhance" -> R.string.enhance_description
                        "remove" -> R.string.remove_description
                        "sky" -> R.string.sky_description
                        "clothes" -> R.string.clothes_description
                        "backdrop" -> R.string.backdrop_description
                        else -> 0
                    },
                    color = when (item.type) {
                        "enhance" -> R.color.enhance_ai_color
                        "remove" -> R.color.remove_ai_color
                        "sky" -> R.color.sky_ai_color
                        "clothes" -> R.color.clothes_ai_color
                        "backdrop" -> R.color.backdrop_ai_color
                        else -> 0
                    },
                    showHint = item.showHint
                )
            }.toMutableList<OnBoardingPage>()
            // The final page is added only if its background bitmap loads, and it is always placed
            // after every comparison page.
            val finalPage = billingManager.loadBitmap(it.finalize.backgroundImage)?.let { bitmap ->
                OnBoardingPage.FinalPage(bitmap)
            }
            finalPage?.let { page ->
                pages.add(page)
            }
            // When the flag is true, only FinalPage entries are posted. For example, three
            // comparison pages plus a final page become a one-element list, and the list is empty
            // if the final background failed to load.
            if (viewModel.remoteConfigs.remoteConfig["show_only_final_onboarding_screen"].asBoolean()) {
                pages.filterIsInstance<OnBoardingPage.FinalPage>().let { listPages ->
                    viewModel.mutablePages.postValue(listPages)
                }
            } else {
                viewModel.mutablePages.postValue(pages)
            }
        }
    }

    private suspend fun observeFinalScreenFlag() {
        val finallyScreenFlag = viewModel.preferences.observeSubscribed()
        // Each emitted value overwrites isSubscribed, so the field holds only the latest value.
        finallyScreenFlag.collect {
            viewModel.isSubscribed = it
        }
    }

}
