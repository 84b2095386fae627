/*
 * Runs a photo search request and turns its outcome into a Result, so callers only ever see a
 * Valid body or an Invalid message chosen from the HTTP status code or from the exception type.
 */
package app.data

import network.search.SearchPhotosRequest
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Request failures never escape: every exception except cancellation and every unsuccessful status code becomes
 * Invalid with a user-facing message.
 */
suspend fun fetchData(request: SearchPhotosRequest): Result<okhttp3.ResponseBody> {
    try {
        val response = request()
        if (response.isSuccessful) {
            return Result.Valid(response.body()!!)
        } else {
            val errorMessage = when (response.code()) {
                500 -> "A server error occurred."
                408 -> "Request timed out. Try again."
                401 -> "You have been unauthorized."
                else -> "An error occurred getting data from server."
            }
            return Result.Invalid(errorMessage)
        }
    } catch (exception: CancellationException) {
        // This is rethrown so that coroutine cancellation still propagates. It must come before
        // the Exception catch, which would otherwise swallow it.
        throw exception
    } catch (exception: Exception) {
        // SocketTimeoutException and UnknownHostException are both IOException subclasses, so they
        // are tested first. A null success body throws at the !! check and ends up in the else
        // branch.
        val errorMessage = when (exception) {
            is SocketTimeoutException -> "Request timed out. Try again."
            is UnknownHostException -> "Unable to connect to server."
            is IOException -> "Network not available."
            else -> "An error occurred getting data from server."
        }
        return Result.Invalid(errorMessage)
    }
}
