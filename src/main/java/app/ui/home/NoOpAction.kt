/*
 * Does nothing when invoked, and one shared instance serves every caller that needs an empty
 * callback.
 */
package app.ui.home

class NoOpAction: () -> Unit {
    override fun invoke() = Unit

    companion object {
        val instance = NoOpAction()
    }
}
