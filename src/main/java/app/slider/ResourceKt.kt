package app.slider

/**
 * Maps the data carried by this [Resource] with [transform].
 */
inline fun <T, R> Resource<T>.map(transform: (value: T) -> R): Resource<R> {
    // transform runs only on non-null data; Invalid keeps its message.
    return when (this) {
        is Resource.Invalid -> Resource.Invalid(message, data?.let(transform))
        is Resource.Loading -> Resource.Loading(data?.let(transform))
        is Resource.Valid -> Resource.Valid(transform.invoke(data))
    }
}

/**
 * Returns data in Resource wrapper.
 *
 * @receiver Resource object.
 * @return data of type [T].
 */
inline fun <T> Resource<T>.getData(): T? {
    // Gives null for Loading or Invalid built without data.
    return when (this) {
        is Resource.Invalid -> this.data
        is Resource.Loading -> this.data
        is Resource.Valid -> this.data
    }
}
