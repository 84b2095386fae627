/*
 * Holds either a value or an error code with its message.
 */
package app.result

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val code: ErrorCode, val message: String) : Result<Nothing>()
}
