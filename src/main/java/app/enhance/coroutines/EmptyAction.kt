/*
 * Does nothing when invoked; usable wherever a no-argument action is required.
 */
package app.enhance.coroutines

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
