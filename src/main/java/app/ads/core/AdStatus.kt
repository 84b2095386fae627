package app.ads.core

import com.google.android.gms.ads.LoadAdError

/**
 * Outcome of one ad load.
 */
sealed class AdStatus<out T> {
    class Success<T>(val ad: T) : AdStatus<T>()
    class Failure(val error: LoadAdError) : AdStatus<Nothing>()
}
