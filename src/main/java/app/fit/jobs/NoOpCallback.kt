/*
 * Shared do-nothing function object for callers that require some callback.
 */
package app.fit.jobs

object NoOpCallback : () -> Unit {
    override operator fun invoke(): Unit = Unit
}
