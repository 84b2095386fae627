package app.slider

/**
 * Maps the data carried by this [Resource] with [transform].
 */
inline fun <T, R> Resource<T>.map(transform: (value: T) -> R): Resource<R> {
    // transform runs only on non-null data; Error keeps its message.
    return when (this) {
        is Resource.Error -> Resource.Error(message, data?.let(transform))
        is Resource.Loading -> Resource.Loading(data?.let(transform))
        is Resource.Success -> Resource.Success(transform.invoke(data))
    }
}

/**
 * Returns data in Resource wrapper.
 *
 * @receiver Resource object.
 * @return data of type [T].
 */
inline fun <T> Resource<T>.getData(): T? {
    // Gives null for Loading or Error built without data.
    return when (this) {
        is Resource.Error -> this.data
        is Resource.Loading -> this.data
        is Resource.Success -> this.data
    }
}
