package onboarding

import app.framework.utils.Event
import com.velvenia.pictroEdit.ui.onboarding.OnBoardingFragment

/**
 * Ends onboarding: the launcher opens the home screen ("Base") and closes.
 */
class NavigationEventHandler(private val fragment: OnBoardingFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.mainViewModel.messageEvents.value = Event("Base")
    }
}
