package app.solmevia.handlers

/**
 * No implicit action.
 */
object NoOpTask : () -> Unit {
    /**
     * Stands in wherever a () -> Unit callback is required but nothing should happen.
     */
    override fun invoke() {
        // Do nothing
    }
}
