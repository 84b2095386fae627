package app.ads.core

/**
 * Loads one ad of type [T] and reports the outcome through the callback.
 */
interface AdLoader<T> {
    operator fun invoke(onAssign: (AdStatus<T>) -> Unit)
}
