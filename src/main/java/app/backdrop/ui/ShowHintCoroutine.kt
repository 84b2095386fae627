/*
 * Posts the key's hint resource, if there is one, as a one-shot Event on the view model's int
 * event; without a hint, nothing is posted.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropViewModel
import app.framework.utils.Event

internal class ShowHintCoroutine(
    private val viewModel: BackdropViewModel,
    private val key: String,
): ScopedCoroutine<Unit>() {

    override suspend fun invokeSuspend() {
        viewModel.exportFactory.getHintResource(key)?.let {
            viewModel.mutableIntEvent.value = Event(it)
        }
    }

}
