/*
 * Shows or hides loading and runs suspend actions in a caller-given scope.
 */
package app.flow2

import kotlinx.coroutines.CoroutineScope

interface LoadingController {

    fun runAction(action: suspend () -> Unit, scope: CoroutineScope)

    fun hide()

    fun show()
}
