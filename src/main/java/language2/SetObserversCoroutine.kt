package language2

import androidx.lifecycle.a
import androidx.navigation.fragment.findNavController
import app.framework.utils.Event
import app.framework.utils.safeNavigate
import com.velvenia.pictroEdit.ui.language.LanguageFragment
import com.velvenia.pictroEdit.ui.language.LanguageFragmentDirections
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LanguageFragment.setObserversCoroutine() {
    viewLifecycleOwner.a {
        // Each view model event is handed to NavigationEmitter.
        viewModel.events.collect(NavigationEmitter(this@setObserversCoroutine))
    }
}

private class NavigationEmitter(private val fragment: LanguageFragment) : FlowCollector<EditingSession> {
    override suspend fun emit(value: EditingSession) {
        // Events are matched by reference, and any other event is ignored.
        when {
            value === EditingSession.NAVIGATE_ONBOARDING -> fragment.findNavController()
                .safeNavigate(LanguageFragmentDirections.actionToOnboarding())

            // The billing screen is not opened from this fragment; a new Event(Unit) is set on the
            // main view model instead.
            value === EditingSession.NAVIGATE_BILLING_ACTIVITY -> fragment.mainViewModel.unitEvent.value = Event(Unit)
        }
    }
}
