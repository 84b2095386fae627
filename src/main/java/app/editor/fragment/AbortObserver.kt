/*
 * Logs an abort signal, then posts a one-shot Event(Unit) to the parent view model's result.
 */
package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import android.util.Log
import app.framework.utils.Event

class AbortObserver(private val fragment: EditorFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        Log.d("EditorFragment", "setupObservers: ABORTTTTTT")
        fragment.parentViewModel.result.value = Event(Unit)
    }
}
