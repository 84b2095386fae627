/*
 * Empty handler singleton: each invoke returns Unit and touches no state.
 */
package app.fit.jobs

object NoOpHandler : () -> Unit {
    override operator fun invoke(): Unit = Unit
}
