package app.math

import mathutils.rangeMap

/** Range mapping the text style updaters call. */
object Preconditions2 {
    /** Maps [value] linearly from [fromMin]..[fromMax] onto [toMin]..[toMax]. */
    @JvmStatic
    fun mapRange(value: Number, fromMin: Float, fromMax: Float, toMin: Float, toMax: Float): Float =
        value.rangeMap(fromMin, fromMax, toMin, toMax)
}
