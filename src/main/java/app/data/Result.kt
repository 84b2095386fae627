/*
 * Request state: Loading and Invalid may carry optional data alongside, while Valid always holds
 * it.
 */
package app.data

sealed class Result<out T> {
    data class Loading<T> constructor(val data: T? = null) : Result<T>()

    data class Valid<T>(val data: T) : Result<T>()

    data class Invalid<T>(val message: String, val data: T? = null) : Result<T>()
}
