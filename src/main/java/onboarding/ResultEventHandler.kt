package onboarding

import android.view.View
import com.velvenia.pictroEdit.ui.onboarding.OnBoardingFragment
import state.ResultState

/**
 * Shows the premium offer as it loads: a progress bar while loading, then the closing controls,
 * with the offer's explanation when there is one.
 */
class ResultEventHandler(private val fragment: OnBoardingFragment) : (ResultState) -> Unit {
    override fun invoke(state: ResultState) {
        val binding = fragment.binding ?: return
        binding.progressBar.visibility = if (state is ResultState.Loading) View.VISIBLE else View.GONE
        if (state is ResultState.Loading) return
        binding.continueLayout.visibility = View.GONE
        binding.finishLayout.visibility = View.VISIBLE
        binding.skipButton.visibility = View.VISIBLE
        val explanation = (state as? ResultState.Success)?.explanation ?: return
        binding.premiumText.text =
            fragment.getString(explanation.stringResource, *explanation.params.toTypedArray())
    }
}
