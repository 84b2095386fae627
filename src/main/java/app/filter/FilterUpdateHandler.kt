/*
 * Starts the filter coroutine on a background dispatcher each time a process task is received.
 * Being a function type, it can be passed directly as a callback.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FilterUpdateHandler constructor(
    private val fragment: FilterFragment
) : (ProcessTask) -> Unit {

    override fun invoke(processTask: ProcessTask) {
        // Nothing runs if binding or glView is null, so the task is dropped.
        fragment.binding?.glView?.let { glView ->
            fragment.lifecycleScope.launch(Dispatchers.Default) {
                applyFilterCoroutine(
                    glView = glView,
                    processTask = processTask,
                    fragment = fragment
                )
            }
        }
    }
}
