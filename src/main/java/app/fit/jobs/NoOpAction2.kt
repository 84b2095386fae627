/*
 * Does nothing; it is passed as the animator setup step for the scale tab.
 */
package app.fit.jobs

internal object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
