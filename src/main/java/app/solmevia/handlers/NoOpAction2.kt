/*
 * Singleton () -> Unit action whose invocation does nothing at all.
 */
package app.solmevia.handlers

internal object NoOpAction2: () -> Unit {
	override fun invoke() { }
}
