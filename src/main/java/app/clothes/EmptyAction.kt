/*
 * A shared no-op callback for places that need an action but have nothing to do.
 */
package app.clothes

val EmptyAction: () -> Unit = {}
