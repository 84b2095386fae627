/*
 * Declared as an object, so there is a single instance; invoking it does nothing.
 */
package app.fit.jobs

object NoOpListener : () -> Unit {
    override operator fun invoke(): Unit = Unit
}
