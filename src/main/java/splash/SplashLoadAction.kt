package splash

import com.velvenia.pictroEdit.ui.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The splash's retry: runs the cipher set-up again, then ends the loading state.
 */
class SplashLoadAction(private val viewModel: SplashViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.initializer.initiate(3)
        viewModel.loadingState.value = false
    }
}
