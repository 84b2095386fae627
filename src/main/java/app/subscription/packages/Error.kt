/*
 * Holds a failure as a value that carries the throwable that caused it.
 */
package app.subscription.packages

data class Error(val throwable: Throwable)
