package app.slider

/**
 * Loading and Invalid may carry no data; only Valid always has it.
 */
sealed class Resource<out T> {
    data class Valid<out T>(val data: T) : Resource<T>()
    data class Invalid<out T>(val message: String, val data: T? = null) : Resource<T>()
    data class Loading<out T>(val data: T? = null) : Resource<T>()
}
