/*
 * No-op singleton usable wherever a () -> Unit callback is expected.
 */
package app.framework.utils

object EmptyAction : () -> Unit
{
    override fun invoke()
    {
        // Does nothing.
    }
}
