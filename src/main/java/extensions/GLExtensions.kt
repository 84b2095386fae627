/*
 * Runs and removes queued suspend tasks in order until the queue is empty.
 */
package extensions

import java.util.concurrent.ConcurrentLinkedQueue

suspend fun ConcurrentLinkedQueue<suspend (Int, Int) -> Unit>.executeAll(
    width: Int,
    height: Int,
) {
    // A null poll means another thread emptied the queue after the check.
    while (!isEmpty()) poll()?.invoke(width, height)
}

suspend fun ConcurrentLinkedQueue<suspend () -> Unit>.executeAll() {
    while (!isEmpty()) poll()?.invoke()
}
