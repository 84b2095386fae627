package app.framework.utils

/**
 * The dp conversions of this package for callers that name them through DimenUtil.
 */
object DimenUtil {
    fun dpToPx(value: Number): Float = value.convertDpToPx()

    fun convertDpToPx(value: Number): Float = value.convertDpToPx()
}
