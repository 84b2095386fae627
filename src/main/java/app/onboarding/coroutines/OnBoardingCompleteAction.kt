package app.onboarding.coroutines

import app.framework.utils.Event
import com.velvenia.pictroEdit.ui.onboarding.OnBoardingViewModel
import kotlinx.coroutines.CoroutineScope
import state.ResultState

/**
 * Takes up the premium offer that ends onboarding: hands the offered subscription to the screen,
 * which starts its purchase.
 */
class OnBoardingCompleteAction(
    private val viewModel: OnBoardingViewModel,
    private val offer: ResultState.Success
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableDialog.postValue(Event(offer.skuDetails))
    }
}
