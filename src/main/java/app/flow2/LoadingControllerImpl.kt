package app.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Keeps the loading flag in a StateFlow that observers collect.
 */
class LoadingControllerImpl : LoadingController {
    // Starts false, so nothing shows as loading until show() is called.
    val loading = MutableStateFlow(false)

    override fun runAction(action: suspend () -> Unit, scope: CoroutineScope) {
        // The action waits in the caller's scope until loading is hidden, then runs once.
        scope.launch {
            loading.first { !it }
            action()
        }
    }

    // StateFlow skips equal values, so a repeated hide() or show() emits nothing new.
    override fun hide() {
        loading.value = false
    }

    override fun show() {
        loading.value = true
    }
}
