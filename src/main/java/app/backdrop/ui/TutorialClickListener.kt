/*
 * Handles a click according to the type code given at construction. Type 0 casts the fragment to a
 * backdrop fragment, type 1 to a trial-info fragment, and any other value to a sky fragment. The
 * casts are not checked against the type, so each type must be paired with the matching fragment
 * class or the click throws.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import ai.prinolix.photoeditor.ui.trial.TrialInfoFragment
import ai.prinolix.solmevia.ui.SkyFragment
import ai.prinolix.tutorial.ui.TutorialSource
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.framework.utils.Event
import app.trial.PurchaseContinuation
import app.trial.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click listener that opens a tutorial or continues the trial flow, depending on [type].
 *
 * @param type Selects which kind of fragment is handled.
 * @param fragment Instance of fragment.
 */
class TutorialClickListener(
    private val type: Int,
    private val fragment: Fragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment as BackdropFragment
                fragment.editorSharedViewModel.tutorialEventView.postValue(Event(TutorialSource.Backdrop))
            }

            1 -> {
                fragment as TrialInfoFragment
                val viewModel = fragment.viewModel
                // Only a ReadyState lets the purchase go on; any other load state, or none yet,
                // makes the click do nothing.
                val state = viewModel.loadState.value as? LoadState.ReadyState ?: return
                // The continuation runs on the Default dispatcher inside the trial view model's
                // scope, so it is cancelled together with that view model.
                viewModel.viewModelScope.launch(Dispatchers.Default, block = PurchaseContinuation(viewModel, state, null) as suspend CoroutineScope.() -> Unit)
            }

            else -> {
                fragment as SkyFragment
                fragment.sharedViewModel.tutorialEventView.postValue(Event(TutorialSource.Sky))
            }
        }
    }
}
