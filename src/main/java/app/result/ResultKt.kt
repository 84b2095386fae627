/*
 * Merges two results: the receiver's error wins first, then the other's, and two successes are
 * joined by transform.
 */
package app.result

fun <T, R, O> Result<T>.combine(
    resource: Result<R>,
    transform: (T, R) -> O
): Result<O> {
    return when (this) {
        is Result.Error -> Result.Error(code, message)
        is Result.Success -> when (resource) {
            is Result.Error -> Result.Error(resource.code, resource.message)
            is Result.Success -> Result.Success(transform(data, resource.data))
        }
    }
}
