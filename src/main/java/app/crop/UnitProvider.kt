/*
 * A shared function object that does nothing, for any place that expects a () -> Unit.
 */
package app.crop

object UnitProvider : () -> Unit {
    override fun invoke() { /* no-op */ }
}
