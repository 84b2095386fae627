/*
 * A no-op callback, used where an animator needs an end listener but nothing should happen.
 */
package app.adjust

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
