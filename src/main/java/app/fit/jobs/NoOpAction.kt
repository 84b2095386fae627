/*
 * Stateless singleton callback; invoking it has no effect at all.
 */
package app.fit.jobs

object NoOpAction : () -> Unit {
    override operator fun invoke(): Unit = Unit
}
