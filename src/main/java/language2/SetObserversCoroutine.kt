/*
 * Routes destinations from the language view model either to the fragment's navigation controller
 * or to events on the shared main view model. Collection runs only while the view is at least
 * STARTED. repeatOnLifecycle cancels it on stop and restarts it on the next start. The suspend
 * call returns only once the view lifecycle is destroyed.
 */
package language2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.framework.utils.Event
import app.framework.utils.navigateController
import com.velvenia.pictroEdit.ui.language.LanguageFragment
import com.velvenia.pictroEdit.ui.language.LanguageFragmentDirections
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LanguageFragment.setObserversCoroutine() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.currentDestination.collect(NavigationEmitter(this@setObserversCoroutine))
    }
}

private class NavigationEmitter(private val fragment: LanguageFragment) : FlowCollector<Destination> {
    override suspend fun emit(value: Destination) {
        // Destinations are matched by identity, and any other value is ignored.
        when {
            value === Destination.NAVIGATE_ONBOARDING -> fragment.findNavController()
                .navigateController(LanguageFragmentDirections.actionToOnboarding())

            value === Destination.NAVIGATE_BILLING_ACTIVITY -> fragment.mainViewModel.unitEvents.value = Event(Unit)

            // "Base" opens the home screen through the launcher's message events.
            value === Destination.HOME -> fragment.mainViewModel.messageEvents.value = Event("Base")
        }
    }
}
