package app.fit.jobs

/**
 * Action that does nothing when invoked.
 */
internal object UnitAction : () -> Unit {

    /**
     * Fits anywhere a () -> Unit is required; invoking it has no effect.
     */
    override fun invoke() = Unit
}
