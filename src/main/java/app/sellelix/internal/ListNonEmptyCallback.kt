/*
 * Resumes a Boolean continuation with true only for a non-empty list. A null or empty list resumes
 * it with false.
 */
package app.sellelix.internal

import ai.prinolix.photoeditor.sellelix.ui.SellelixViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ListNonEmptyCallback(
    viewModel: SellelixViewModel,
    private val continuation: Continuation<Boolean>
) : (List<*>?) -> Unit {

    override fun invoke(items: List<*>?) {
        if (items != null) {
            continuation.resume(items.isNotEmpty())
        } else {
            continuation.resume(false)
        }
    }
}
