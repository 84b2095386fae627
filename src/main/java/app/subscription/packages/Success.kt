/*
 * Wraps the value of a successful result, of any type T.
 */
package app.subscription.packages

data class Success<T>(val data: T)
